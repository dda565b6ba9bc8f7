/*
 * Routes LiveData emissions to one of twelve fragment-specific handlers chosen by kind (0 to 10,
 * plus default). Each handler casts the captured fragment and the emitted value to the types its
 * branch expects. Handlers end a refresh on error, sync liked flags in discover sections, start a
 * payment redirect, show popups and pay-now dialogs, toggle buttons and loading states, open
 * follow-up fragments, fill order fields, and pass results to target or parent fragments through
 * onActivityResult. Nothing is stored between calls, and several branches throw
 * UninitializedPropertyAccessException while a late-initialized fragment field is still unset.
 */
package app.callbacks6;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.analytics.actions.ActionTracker;

import app.loyalty2.BadgesViewModel;

import app.databinding.SphereTopupStartBinding;
import app.databinding.UsageLogsBinding2;

import com.alsabex.api.model.account.PopupModel;
import com.alsabex.api.model.shop.DiscountAddon;
import com.alsabex.commonui.views.LoadingTextView;
import com.alsabex.selfcare.discover.dailypack.DailyPackFragment;
import com.alsabex.selfcare.discover.data.ComponentType;
import com.alsabex.selfcare.discover.landing.DiscoverLandingAdapter;
import com.alsabex.selfcare.discover.landing.NCLDiscoverLandingFragment;
import com.alsabex.selfcare.noncircles.ui.velrivel.model.component.LoyaltyProgress;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventBookConfirmationFragment;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.CirclesInfiniteManageFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.dialog.CustomDialog;
import com.alsabex.selfcare.ui.dialog.discount.DiscountAddonDialogFragment;
import com.alsabex.selfcare.ui.fragment.BaseFragment;
import com.alsabex.selfcare.ui.planrenewal.PlanRenewalFragment;
import com.alsabex.selfcare.util.webview.WebViewActivity;
import com.alsabex.selfcare.v2.badges.QuestInfoDialogFragment;
import com.alsabex.selfcare.v2.insurance.view.OrderDetailsFragment;
import com.alsabex.selfcare.v2.login.emailverif.EmailVerificationViewModel;
import com.alsabex.selfcare.v2.sphere.service.model.User;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStartFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.SphereEmailVerificationFragment;
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment;

import kotlin.jvm.internal.Intrinsics;

import dialoglisteners.DialogListener;

import app.discover.ItemModel;

import discoverlisteners.DiscoverListener;

import com.alsabex.selfcare.discover.data.PageItem;

import app.eventbooking.EventBookOrderResponse;

import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import liked.events.LikedEventsDataModel;

import androidx.appcompat.app.AlertDialog;

import app.map.FragmentFactory;

import analytics.clevertap.QuestsTracker;

import kotlin.collections.CollectionsKt;

import app.sphere.order.SphereOrderViewModel;

public final class FragmentEventObserver implements Observer {
    /**
     * Maps to the fragment type: 0 DailyPackFragment, 1 NCLDiscoverLandingFragment, 2
     * EventBookConfirmationFragment, 3 CirclesInfiniteManageFragment, 4 IntlBillFragment, 5
     * DiscountAddonDialogFragment, 6 PlanRenewalFragment, 7 QuestInfoDialogFragment, 8
     * OrderDetailsFragment, 9 SphereTopupStartFragment, 10 SphereEmailVerificationFragment, and
     * any other value UsageLogsFragment.
     */
    public final int kind;
    /**
     * Must be the fragment type that matches kind; it is cast in onChanged, so a mismatch throws
     * ClassCastException there.
     */
    public final Object target;

    public FragmentEventObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String string;
        switch (this.kind) {
            case 0:
                DailyPackFragment dailyPackFragment = (DailyPackFragment) this.target;
                // For kind 0 the emitted value is an error rather than data.
                Throwable th2 = (Throwable) obj;
                int i = DailyPackFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dailyPackFragment, "this$0");
                // The error is only logged through Timber, and the fragment's content stays as it
                // was.
                dailyPackFragment.setRefreshing(false);
                timber.log.Timber.e(th2);
                return;
            case 1:
                NCLDiscoverLandingFragment nCLDiscoverLandingFragment = (NCLDiscoverLandingFragment) this.target;
                LikedEventsDataModel likedEventsDataModel = (LikedEventsDataModel) obj;
                int i2 = NCLDiscoverLandingFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(nCLDiscoverLandingFragment, "this$0");
                // A null model is ignored, and no listener is notified.
                if (likedEventsDataModel != null) {
                    List<ItemModel> list = likedEventsDataModel.likedEventsList;
                    Intrinsics.checkNotNullParameter(list, "likedList");
                    DiscoverLandingAdapter discoverLandingAdapter = nCLDiscoverLandingFragment.adapter;
                    if (discoverLandingAdapter != null) {
                        // The adapter keeps both the full liked list and a separate id list
                        // derived from it.
                        discoverLandingAdapter.likedItems = list;
                        // Ids are copied in list order: liked items with ids a and b give likedIds
                        // [a, b], and duplicates are kept.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                        for (ItemModel itemModel : list) {
                            arrayList.add(itemModel.id);
                        }
                        discoverLandingAdapter.likedIds = CollectionsKt.toList(arrayList);
                        // Only FILTERED, BASIC and SOLTAVIA sections have their items re-flagged;
                        // other section types are left untouched.
                        for (PageItem discoverSection : discoverLandingAdapter.items) {
                            switch (discoverSection.getType()) {
                                case FILTERED:
                                case BASIC:
                                case SOLTAVIA:
                                    for (ItemModel itemModel2 : discoverSection.getItems()) {
                                        // Assigned both ways, so an item no longer in the liked
                                        // list gets liked set back to false; contains scans the id
                                        // list once for each item.
                                        itemModel2.liked = discoverLandingAdapter.likedIds.contains(itemModel2.id);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Two separate passes mean every listener receives onLikedChanged before
                        // any listener receives onDataChanged.
                        for (DiscoverListener discoverListener : discoverLandingAdapter.listeners) {
                            discoverListener.onLikedChanged();
                        }
                        for (DiscoverListener discoverListener2 : discoverLandingAdapter.listeners) {
                            discoverListener2.onDataChanged();
                        }
                        return;
                    }
                    // Reached only when the fragment's adapter is still null.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                return;
            case 2:
                EventBookConfirmationFragment eventBookConfirmationFragment = (EventBookConfirmationFragment) this.target;
                EventBookOrderResponse eventBookOrderResponse = (EventBookOrderResponse) obj;
                KProperty<Object>[] properties = EventBookConfirmationFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(eventBookConfirmationFragment, "this$0");
                // The emitted response must be non-null; a null throws here, before any
                // navigation.
                Intrinsics.checkNotNullExpressionValue(eventBookOrderResponse, "it");
                EventBookOrderResponse.PaymentDebitResponse.Result result = eventBookOrderResponse.getPaymentDebitResponse().getResult();
                // Only an action equal to "redirect" opens the web view; a null result or any
                // other action shows the processing dialog instead.
                if (Intrinsics.areEqual(result != null ? result.getAction() : null, "redirect")) {
                    EventBookOrderResponse.PaymentDebitResponse.Result.ActionObj actionObj = result.getActionObj();
                    // A redirect must carry an action object, or checkNotNull throws before the
                    // intent is built.
                    Intrinsics.checkNotNull(actionObj);
                    String url = actionObj.getUrl();
                    String orderId = eventBookOrderResponse.getOrderId();
                    // The web view receives the payment url under "x-url", a fixed exit url and
                    // the order id. Request code 100 routes its result back to this fragment's
                    // onActivityResult.
                    Intent intent = new Intent(eventBookConfirmationFragment.getActivity(), WebViewActivity.class);
                    intent.putExtra("x-url", url);
                    intent.putExtra("exit_url", "https://tickets.example");
                    intent.putExtra("order_id", orderId);
                    eventBookConfirmationFragment.startActivityForResult(intent, 100);
                    eventBookConfirmationFragment.getAnalyticsTracker().onRedirect();
                } else {
                    eventBookConfirmationFragment.showPaymentProcessingDialog();
                }
                // The result is tracked in both branches, with the valid promo code and the order
                // id.
                eventBookConfirmationFragment.getAnalyticsTracker().trackResult(eventBookConfirmationFragment.getValidPromoCode(), eventBookOrderResponse.getOrderId());
                return;
            case 3:
                CirclesInfiniteManageFragment circlesInfiniteManageFragment = (CirclesInfiniteManageFragment) this.target;
                PopupModel popupModel = (PopupModel) obj;
                int i3 = CirclesInfiniteManageFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(circlesInfiniteManageFragment, "this$0");
                AlertDialog alertDialog = circlesInfiniteManageFragment.alertDialog;
                // An already visible dialog is dismissed first, so the new popup does not sit on
                // top of it.
                if (alertDialog != null && alertDialog.isShowing()) {
                    AlertDialog alertDialog2 = circlesInfiniteManageFragment.alertDialog;
                    if (alertDialog2 != null) {
                        alertDialog2.dismiss();
                    }
                }
                // A null popup model still shows a dialog, with all four arguments null.
                String popupTitle = popupModel != null ? popupModel.title : null;
                String popupMessage = popupModel != null ? popupModel.message : null;
                String popupDeeplink = null;
                String popupButtonTitle = popupModel != null ? popupModel.buttonTitle : null;
                if (popupModel != null) {
                    popupDeeplink = popupModel.deeplink;
                }
                circlesInfiniteManageFragment.showPopupDialog(popupTitle, popupMessage, popupButtonTitle, popupDeeplink);
                // The view model refreshes after every emission, null or not.
                circlesInfiniteManageFragment.getViewModel().refresh();
                return;
            case 4:
                IntlBillFragment intlBillFragment = (IntlBillFragment) this.target;
                String amount = (String) obj;
                int i4 = IntlBillFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(intlBillFragment, "this$0");
                // Nothing happens for a null amount, or when the activity is no longer alive.
                if (amount != null && intlBillFragment.isActivityAlive()) {
                    CustomDialog.Builder builder = new CustomDialog.Builder();
                    Activity activity = intlBillFragment.getActivity();
                    String buttonTitle = null;
                    // The title embeds the amount, and it stays null when the fragment has no
                    // activity.
                    builder.title = activity != null ? activity.getString(R.string.paynow_dashboard_credit_cap_title, amount) : null;
                    builder.headerColor = R.color.ncl_toolbar_bg_color;
                    builder.titleColor = R.color.ncl_textColorPrimary;
                    builder.closeIcon = R.drawable.ic_close_dark;
                    builder.cancelable = true;
                    String formattedCreditCardNumber = intlBillFragment.getAccountService().getFormattedCreditCardNumber();
                    Intrinsics.checkNotNullExpressionValue(formattedCreditCardNumber, "userPrefs.formattedCreditCardNumber");
                    // Without a stored card number, the message is the generic immediate-payment
                    // text. Otherwise it embeds the amount and the formatted card number, which is
                    // read a second time here.
                    if (formattedCreditCardNumber.length() == 0) {
                        Context context = intlBillFragment.getContext();
                        if (context != null) {
                            string = context.getString(R.string.payment_immediate_info);
                        } else {
                            string = null;
                        }
                    } else {
                        Context context2 = intlBillFragment.getContext();
                        if (context2 != null) {
                            string = context2.getString(R.string.pay_now_confirmation_message, amount, intlBillFragment.getAccountService().getFormattedCreditCardNumber());
                        } else {
                            string = null;
                        }
                    }
                    builder.message = string;
                    Context context3 = intlBillFragment.getContext();
                    if (context3 != null) {
                        buttonTitle = context3.getString(R.string.pay_now_confirmation_button_title);
                    }
                    builder.positiveText = buttonTitle;
                    builder.showClose = true;
                    // The positive button is handled by a DialogListener built from the fragment
                    // and 1.
                    builder.positiveListener = new DialogListener(intlBillFragment, 1);
                    builder.show(intlBillFragment.getContext());
                    return;
                }
                return;
            case 5:
                DiscountAddonDialogFragment discountAddonDialogFragment = (DiscountAddonDialogFragment) this.target;
                DiscountAddon discountAddon = (DiscountAddon) obj;
                int i5 = DiscountAddonDialogFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(discountAddonDialogFragment, "this$0");
                // A null addon leaves the button's visibility unchanged.
                if (discountAddon != null) {
                    if (discountAddon.isHidden()) {
                        // View.INVISIBLE, so the button keeps its layout space while hidden.
                        discountAddonDialogFragment.getActionButton().setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        discountAddonDialogFragment.getActionButton().setVisibility(View.VISIBLE);
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                PlanRenewalFragment planRenewalFragment = (PlanRenewalFragment) this.target;
                Pair pair = (Pair) obj;
                int i6 = PlanRenewalFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(planRenewalFragment, "this$0");
                // Code 40002 creates its fragment with a null bundle, then makes this fragment its
                // target with request code 1000001 so it can report back. Other codes pass the
                // pair's second value, which must be a Bundle or null because of the cast.
                if (((Number) pair.getFirst()).intValue() == 40002) {
                    BaseFragment baseFragment;
                    FragmentFactory fragmentFactory = planRenewalFragment.listener;
                    // Without a listener, no fragment is created on either path.
                    if (fragmentFactory == null) {
                        baseFragment = null;
                    } else {
                        baseFragment = fragmentFactory.createFragment(((Number) pair.getFirst()).intValue(), false, null);
                    }
                    if (baseFragment != null) {
                        baseFragment.setTargetFragment(planRenewalFragment, 1000001);
                        return;
                    }
                    return;
                }
                FragmentFactory fragmentFactory2 = planRenewalFragment.listener;
                if (fragmentFactory2 != null) {
                    // The created fragment is not kept on this path.
                    fragmentFactory2.createFragment(((Number) pair.getFirst()).intValue(), false, (Bundle) pair.getSecond());
                    return;
                }
                return;
            case 7:
                QuestInfoDialogFragment questInfoDialogFragment = (QuestInfoDialogFragment) this.target;
                BadgesViewModel.Status2 status2 = (BadgesViewModel.Status2) obj;
                int i7 = QuestInfoDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(questInfoDialogFragment, "this$0");
                // Three statuses are handled, Loading, Idle and Dismissed; any other status
                // returns without change.
                if (status2 instanceof BadgesViewModel.Status2.Loading) {
                    LoadingTextView loadingTextView = questInfoDialogFragment.ctaBtn;
                    if (loadingTextView != null) {
                        Context requireContext = questInfoDialogFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        // Loading calls setLoading with false, and also shows the try-again toast
                        // when the state's loading flag is true.
                        loadingTextView.setLoading(requireContext, false);
                        // The try-again toast uses Toast.LENGTH_LONG.
                        if (((BadgesViewModel.Status2.Loading) status2).loading) {
                            Toast.makeText(questInfoDialogFragment.requireContext(), questInfoDialogFragment.getString(R.string.msg_try_again), Toast.LENGTH_LONG).show();
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("ctaBtn");
                    throw null;
                } else if (status2 instanceof BadgesViewModel.Status2.Idle) {
                    LoadingTextView loadingTextView2 = questInfoDialogFragment.ctaBtn;
                    if (loadingTextView2 != null) {
                        Context requireContext2 = questInfoDialogFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        // Idle calls setLoading with true.
                        loadingTextView2.setLoading(requireContext2, true);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("ctaBtn");
                    throw null;
                } else if (status2 instanceof BadgesViewModel.Status2.Dismissed) {
                    LoadingTextView loadingTextView3 = questInfoDialogFragment.ctaBtn;
                    if (loadingTextView3 != null) {
                        Context requireContext3 = questInfoDialogFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                        // Dismissed also calls setLoading with false, then tracks the button,
                        // forwards the reward action and hands off the result.
                        loadingTextView3.setLoading(requireContext3, false);
                        LoyaltyProgress.Data data = questInfoDialogFragment.rewardData;
                        if (data != null) {
                            QuestsTracker viewModel = questInfoDialogFragment.getViewModel();
                            LoyaltyProgress.PopupButton popupButton = data.getPopupButton();
                            String title = popupButton != null ? popupButton.getTitle() : null;
                            // A missing popup button or title is tracked as an empty string.
                            if (title == null) {
                                title = "";
                            }
                            viewModel.trackDescButton(title, data.getTitle(), data.getChallengeId());
                        }
                        ActionTracker actionTracker = questInfoDialogFragment.listener;
                        if (actionTracker != null) {
                            LoyaltyProgress.Data rewardData = questInfoDialogFragment.rewardData;
                            // The action is null when there is no reward data; the listener is
                            // called either way.
                            actionTracker.track(rewardData != null ? rewardData.getPopupButtonAction() : null, null);
                        }
                        // Records whether a result was delivered to a target fragment.
                        Object unit = null;
                        Fragment targetFragment = questInfoDialogFragment.getTargetFragment();
                        if (targetFragment != null) {
                            // only report back to a target that is still attached to a fragment manager
                            if (targetFragment.getFragmentManager() == null) {
                                targetFragment = null;
                            }
                            if (targetFragment != null) {
                                // Result code -1 equals Activity.RESULT_OK, delivered with the
                                // target request code and no data.
                                targetFragment.onActivityResult(questInfoDialogFragment.getTargetRequestCode(), -1, null);
                                unit = kotlin.Unit.INSTANCE;
                            }
                        }
                        // The dialog dismisses itself only when no attached target received the
                        // result; otherwise it stays open here.
                        if (unit == null) {
                            questInfoDialogFragment.dismiss();
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("ctaBtn");
                    throw null;
                } else {
                    return;
                }
            case 8:
                OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) this.target;
                SphereOrderViewModel.OrderState orderState = (SphereOrderViewModel.OrderState) obj;
                OrderDetailsFragment.Companion orderCompanion = OrderDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(orderDetailsFragment, "this$0");
                // Only OrderLoaded updates the fields, and every other state is ignored. Each text
                // view is null-checked on its own, so one missing view does not stop the other
                // from being filled.
                if (orderState instanceof SphereOrderViewModel.OrderState.OrderLoaded) {
                    TextView textView = orderDetailsFragment.nameView;
                    if (textView != null) {
                        User user = ((SphereOrderViewModel.OrderState.OrderLoaded) orderState).order.getUser();
                        textView.setText(user != null ? user.getName() : null);
                    }
                    TextView textView2 = orderDetailsFragment.nricView;
                    if (textView2 != null) {
                        User user2 = ((SphereOrderViewModel.OrderState.OrderLoaded) orderState).order.getUser();
                        // Stays null when the user or identity is missing, which clears the
                        // field's text.
                        String number = null;
                        if (user2 != null) {
                            User.Identity identity = user2.getIdentity();
                            if (identity != null) {
                                number = identity.getNumber();
                            }
                        }
                        textView2.setText(number);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                SphereTopupStartFragment sphereTopupStartFragment = (SphereTopupStartFragment) this.target;
                String iconUrl = (String) obj;
                int i8 = SphereTopupStartFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(sphereTopupStartFragment, "this$0");
                SphereTopupStartBinding sphereTopupStartBinding = sphereTopupStartFragment.binding;
                if (sphereTopupStartBinding != null) {
                    // The emitted url is passed on as it is, null included.
                    sphereTopupStartBinding.cPaymentCard.setIcon(iconUrl);
                    return;
                } else {
                    // Reached only when the binding is null.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 10:
                SphereEmailVerificationFragment sphereEmailVerificationFragment = (SphereEmailVerificationFragment) this.target;
                EmailVerificationViewModel.UiState uiState = (EmailVerificationViewModel.UiState) obj;
                SphereEmailVerificationFragment.Companion companion = SphereEmailVerificationFragment.Companion;
                Intrinsics.checkNotNullParameter(sphereEmailVerificationFragment, "this$0");
                // Only the Initial state forwards data; other states do nothing.
                if (uiState instanceof EmailVerificationViewModel.UiState.Initial) {
                    // The result bundle carries the verified email plus five values copied from
                    // the fragment arguments. Each value is null when the arguments are absent or
                    // lack that key.
                    Bundle bundle = new Bundle();
                    bundle.putString("verified_mail", sphereEmailVerificationFragment.getViewModel().email.getValue());
                    Bundle arguments = sphereEmailVerificationFragment.getArguments();
                    bundle.putString("sphere_product_id", arguments != null ? arguments.getString("sphere_product_id") : null);
                    Bundle arguments2 = sphereEmailVerificationFragment.getArguments();
                    bundle.putString("passport_product_id", arguments2 != null ? arguments2.getString("passport_product_id") : null);
                    Bundle arguments3 = sphereEmailVerificationFragment.getArguments();
                    bundle.putString("insurance_product_id", arguments3 != null ? arguments3.getString("insurance_product_id") : null);
                    Bundle arguments4 = sphereEmailVerificationFragment.getArguments();
                    bundle.putString("insurance_value", arguments4 != null ? arguments4.getString("insurance_value") : null);
                    Bundle arguments5 = sphereEmailVerificationFragment.getArguments();
                    String label = null;
                    if (arguments5 != null) {
                        label = arguments5.getString("insurance_confirmation_label");
                    }
                    bundle.putString("insurance_confirmation_label", label);
                    Fragment parentFragment = sphereEmailVerificationFragment.getParentFragment();
                    if (parentFragment != null) {
                        // The request code is the Companion object's hashCode, so the parent must
                        // compare against that same value, and -1 is RESULT_OK. Without a parent
                        // fragment the data is dropped.
                        parentFragment.onActivityResult(SphereEmailVerificationFragment.Companion.hashCode(), -1, new Intent().putExtras(bundle));
                        return;
                    }
                    return;
                }
                return;
            default:
                UsageLogsFragment usageLogsFragment = (UsageLogsFragment) this.target;
                // The default branch takes a Long, possibly null, which the view model formats
                // into the time text.
                Long l = (Long) obj;
                int i9 = UsageLogsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(usageLogsFragment, "this$0");
                UsageLogsBinding2 usageLogsBinding2 = usageLogsFragment.binding;
                if (usageLogsBinding2 != null) {
                    usageLogsBinding2.timeText.setText(usageLogsFragment.getViewModel().formatLogTime(l));
                    // Pending state is cleared only after the text has been set.
                    usageLogsFragment.getViewModel().clearPending();
                    return;
                }
                // Reached only when the binding is null.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
