/*
 * One RxJava Function whose step is fixed at construction by kind, with subject cast to the type
 * that step needs and t being the upstream value. Kind 0 turns an array of API responses into a
 * map keyed by call name. Kind 1 asks for an order prehook, and kind 2 registers or updates the
 * device. Kind 3 turns an error into an error state and a failed result, kind 4 may add a roaming
 * footer to a list, and any other kind maps a shop response into a list of products.
 */
package com.alsabex.selfcare.dashboard.telco.repo.network;

import com.alsabex.api.model.shop.QShopTelcoResponse;
import com.alsabex.selfcare.v2.settings.view.RoamingUpdateFragment;

import cap.RoamingCapDetails;
import login.model.DeviceMeta;
import listing.ListingViewModel;
import price.PriceItem;
import app.login.LoginViewModel;
import app.sphere.order.SphereOrderViewModel;
import roaming.RoamingFooterItem;
import app.roaming.RoamingInfo;
import shop.ShopProductMapper;
import shop.ShopTelcoRepository;
import state.StateViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import retrofit2.Response;

/**
 * Function performing one of several mapping steps on {@code subject}, chosen by {@code kind}.
 */
public final class DashboardResponseMapper implements io.reactivex.functions.Function {

    public final Object subject;
    public final int kind;
    /**
     * The type of subject depends on kind: 1 SphereOrderViewModel, 2 LoginViewModel, 3
     * ListingViewModel, 4 RoamingUpdateFragment, any other ShopTelcoRepository. A mismatch throws
     * ClassCastException in apply.
     */
    public DashboardResponseMapper(Object subject, int kind){
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public Object apply(Object t) {
        switch (this.kind) {
            case 0: {
                // t must hold one retrofit Response for each call, in the order the ApiConstants
                // values are declared in RetrofitDashboardApiManager.
                Object[] registationGetApiResults = (Object[]) t;

                // Arrays.toString gives "[userProfileDetailsGet, userPlanDetailsGet]". Lowercasing
                // it, cutting the first and last character (the brackets) and splitting on ", "
                // gives "userprofiledetailsget" and "userplandetailsget". These are the same keys
                // that toApiKey produces.
                String[] apiNames = Arrays.toString(RetrofitDashboardApiManager.ApiConstants.values()).toLowerCase().replaceAll("^.|.$", "").split(", ");


                Map<String, Response> responses = new HashMap<String, Response>();
                // Result i is paired with name i, so the array must not hold more entries than
                // there are constants, or apiNames[i] throws.
                for (int i = 0; i <= registationGetApiResults.length-1; i++) {
                    responses.put(apiNames[i],(Response) registationGetApiResults[i]);
                }

                return responses;
            }
            case 1: {
                SphereOrderViewModel viewModel = (SphereOrderViewModel) this.subject;
                // The upstream value is not read, and the prehook request is made with a null
                // first argument and FALSE.
                return viewModel.getOrderService().getOrderPrehook(null, Boolean.FALSE);
            }
            case 2: {
                LoginViewModel manager = (LoginViewModel) this.subject;
                String userId = manager.loginPrefs.getUserId();
                String deviceId = manager.deviceIdProvider.getDeviceId();
                String pushToken = manager.deviceIdProvider.getFcmToken();
                // The device record is built from the stored user id, the device id and the FCM
                // push token.
                DeviceMeta registration = new DeviceMeta(userId, deviceId, pushToken, "FCM", "Mobile", "ecosystem", null);
                // On first registration the collection endpoint is used. Otherwise the existing
                // record is updated, addressed by the current device id.
                return manager.loginPrefs.isFirstRegister()
                        ? manager.loginRepository.updateDevices(registration)
                        : manager.loginRepository.updateDevice(manager.deviceIdProvider.getDeviceId(), registration);
            }
            case 3: {
                StateViewModel viewModel = (ListingViewModel) this.subject;
                // In this step t is the failure itself.
                Throwable error = (Throwable) t;
                viewModel.state.setValue(new StateViewModel.State.Error(error));
                // Returning the Failed singleton hands the error on as a normal value, so the
                // stream goes on and does not end in an error.
                return ListingViewModel.Result.Failed.INSTANCE;
            }
            case 4: {
                RoamingUpdateFragment fragment = (RoamingUpdateFragment) this.subject;
                // The list that comes in is changed in place and is the same list that is then
                // emitted.
                List list = (List) t;
                RoamingInfo roamingInfo = fragment.roamingInfo;
                String apiKey = roamingInfo != null ? roamingInfo.apiKey : null;
                String message = "";
                if (Objects.equals(apiKey, "roaming_spending_alert")) {
                    message = fragment.getString(com.alsabex.selfcare.tw.R.string.setting_roaming_notificaiton_footer_message);
                } else if (Objects.equals(apiKey, "roaming_cap")) {
                    // The template is filled with two values: the amount of the first roaming
                    // price and the display amount of the roaming cap. Either can be null when its
                    // source is missing.
                    String format = fragment.getString(com.alsabex.selfcare.tw.R.string.setting_roaming_cap_set_amount_message);
                    Object[] args = new Object[2];
                    RoamingInfo info = fragment.roamingInfo;
                    List<PriceItem> prices;
                    PriceItem firstPrice;
                    String amount;
                    if (info != null && (prices = info.prices) != null
                            && (firstPrice = CollectionsKt.firstOrNull(prices)) != null) {
                        amount = firstPrice.getAmount();
                    } else {
                        amount = null;
                    }
                    args[0] = amount;
                    RoamingCapDetails roamingCap = fragment.roamingCap;
                    args[1] = roamingCap != null ? roamingCap.getDisplayAmount() : null;
                    message = String.format(format, Arrays.copyOf(args, 2));
                }
                // a footer item is only appended when there is a message to show
                if (message.length() == 0) {
                    // The message stays empty when roamingInfo is null or its apiKey matches
                    // neither known key.
                    return io.reactivex.Observable.just(list);
                }
                list.add(new RoamingFooterItem(message));
                return io.reactivex.Observable.just(list);
            }
            default: {
                // In this step t is a QShopTelcoResponse. Both branches return a Single that emits
                // a list.
                ShopTelcoRepository repository = (ShopTelcoRepository) this.subject;
                QShopTelcoResponse response = (QShopTelcoResponse) t;
                String category = response.getCategory();
                // A response without a category gives an empty list. Otherwise each item is mapped with
                // that category and the results are collected into one list.
                return category != null
                        ? io.reactivex.Observable.fromIterable(response.getItems()).flatMap(new ShopProductMapper(repository, category)).toList()
                        : io.reactivex.Single.just(new ArrayList<Object>());
            }
        }
    }


}
