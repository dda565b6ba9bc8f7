/*
 * Gathers fifteen stream callbacks behind one Rx Consumer. The id fixed at construction picks a
 * case in accept, which casts the captured target and the incoming value, then moves the value
 * into the target's state. Successful responses are unpacked into LiveData, popups, adapters,
 * repositories or trackers; errors become error state; subscription handles switch loading
 * indicators on. A mismatched id and target throws ClassCastException, an id outside 0 to 14
 * throws IllegalStateException, and a null target throws NullPointerException at each case's first
 * check.
 */
package app.observer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alsabex.api.model.account.PopupModel;
import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceProductFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel;
import com.alsabex.selfcare.v2._5g.view._5gDashboardFragment;
import com.alsabex.selfcare.v2.sphere.service.model.Card;
import com.alsabex.selfcare.v2.sphere.service.model.Dashboard;
import com.alsabex.selfcare.v2.sphere.service.model.User;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderViewModelV2;
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel;
import com.alsabex.selfcare.v2.voicemailguide.view.VoicemailGuideFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import adapter.CoverageAdapter;

import app.analytics.actions.ActionTracker;

import app.mapper.ResultConsumer2;

import ui.lifecycle.FragmentContract;

import app.insurance.model.InsuranceCoverage;

import app.dashboard2.DashboardViewModel;

import multisim.DetailsViewModel;

import tellelin.BuyTelleLinResponse;

import app.feedback.ZendeskUploadViewModel;

import insurance.InsuranceProductResponse;

import app.movies.MovieShowtimesState;

import payment.PaymentInfo;

import payment.SphereOrderResponse;

import sim.plan.PlanPage;

import app.plus.ui.PlusViewModel;

import app.callbacks5.PlanUpgradePresenterImpl;

import app.asset.QuiltDataSource;

import app.quilt2.SanitizedQuiltResponse;

import rx.DisposableUtils;

import app.sphere.model.ShopProduct;

import sphere.UserPreferences;

import app.sphere.order.SphereOrderViewModel;

import app.dashboard5.ObserveOnTransformer;

import app.planupgrade.PlanUpgradeViewModel;

import util.Defaults;

import app.viewmodel.base.ActionViewModel;

import zendesk.ZendeskResponse;

// Consumes a stream value with the handler selected by id against the captured target.
public final class StateConsumer implements io.reactivex.functions.Consumer {
    public final int id;

    public final Object target;

    /**
     * Target first, id second; an id here selects a different handler than the same id in
     * ResultConsumer.
     */
    public StateConsumer(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.id;
        // Used by case 6, which fills it only when the context is an ActionTracker.
        ActionTracker actionTracker = null;
        switch (id) {
            case 0:
                MovieDetailsViewModel movieDetailsViewModel = (MovieDetailsViewModel) this.target;
                MovieShowtimesState movieShowtimesState = (MovieShowtimesState) obj;
                Intrinsics.checkNotNullParameter(movieDetailsViewModel, "this$0");
                // Publishes the whole showtimes state as movieDetails.
                movieDetailsViewModel.movieDetails.setValue(movieShowtimesState);
                return;
            case 1:
                PlusViewModel plusViewModel = (PlusViewModel) this.target;
                BuyTelleLinResponse buyTelleLinResponse = (BuyTelleLinResponse) obj;
                Intrinsics.checkNotNullParameter(plusViewModel, "this$0");
                // The progress indicator is hidden before the popup is built, whatever the
                // response holds.
                plusViewModel.getProgressVisibility().postValue(View.GONE);
                androidx.lifecycle.MutableLiveData<PopupModel> popupLiveData = plusViewModel.getPopup();
                // Each popup field is read through its own null-safe chain, so a missing result,
                // popup or button leaves just that field null instead of failing. For example, a
                // popup with a title and message but no button gives PopupModel(title, message,
                // null, null).
                BuyTelleLinResponse.Result result = buyTelleLinResponse.getResult();
                String popupTitle = null;
                if (result != null) {
                    BuyTelleLinResponse.Result.Popup popup = result.getPopup();
                    if (popup != null) {
                        popupTitle = popup.getTitle();
                    }
                }
                BuyTelleLinResponse.Result result2 = buyTelleLinResponse.getResult();
                String popupMessage = null;
                if (result2 != null) {
                    BuyTelleLinResponse.Result.Popup popup2 = result2.getPopup();
                    if (popup2 != null) {
                        popupMessage = popup2.getMessage();
                    }
                }
                BuyTelleLinResponse.Result result3 = buyTelleLinResponse.getResult();
                String buttonTitle = null;
                if (result3 != null) {
                    BuyTelleLinResponse.Result.Popup popup3 = result3.getPopup();
                    BuyTelleLinResponse.Result.Popup.Button button;
                    if (!(popup3 == null || (button = popup3.getButton()) == null)) {
                        buttonTitle = button.getTitle();
                    }
                }
                // The fourth PopupModel argument is always null here.
                popupLiveData.postValue(new PopupModel(popupTitle, popupMessage, buttonTitle, null));
                return;
            case 2:
                InsuranceProductFragment insuranceProductFragment = (InsuranceProductFragment) this.target;
                InsuranceProductResponse insuranceProductResponse = (InsuranceProductResponse) obj;
                int defaultCode = InsuranceProductFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(insuranceProductFragment, "this$0");
                View progressView = insuranceProductFragment.getProgressView();
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                // Only code 0 counts as success; a null or any other code falls through to the
                // error message and the disabled action button below.
                Integer code = insuranceProductResponse.getCode();
                boolean hasProducts = true;
                // intValue is read only after the null check, so a missing code is never unboxed.
                if (code != null && code.intValue() == 0) {
                    InsuranceProductResponse.Data data = insuranceProductResponse.getData();
                    Collection productList;
                    // Code 0 with no data, a null product list or an empty one ends quietly: the
                    // progress view is hidden, but nothing is rendered and no error is shown.
                    if (data == null || (productList = data.getProducts()) == null || productList.isEmpty()) {
                        hasProducts = false;
                    }
                    if (hasProducts) {
                        // Only the first product is used; it is kept in pendingRequest, and its
                        // title and subtitle fill the header views when those views exist.
                        InsuranceProductResponse.Data.Product product = data.getProducts().get(0);
                        insuranceProductFragment.pendingRequest = product;
                        TextView titleView = (TextView) insuranceProductFragment.titleView.getValue();
                        if (titleView != null) {
                            titleView.setText(product.getTitle());
                        }
                        TextView subTitleView = (TextView) insuranceProductFragment.subTitleView.getValue();
                        if (subTitleView != null) {
                            subTitleView.setText(product.getSubTitle());
                        }
                        List<InsuranceProductResponse.Data.Product.Coverage> coverages = product.getCoverages();
                        CoverageAdapter coverageAdapter = insuranceProductFragment.adapter;
                        if (coverageAdapter != null) {
                            // Coverages are mapped into a fresh list first and then swapped into
                            // the adapter with one clear, addAll and notifyDataSetChanged, so a
                            // null coverage list empties the adapter.
                            ArrayList arrayList = new ArrayList();
                            if (coverages != null) {
                                Iterator<InsuranceProductResponse.Data.Product.Coverage> coverageIterator = coverages.iterator();
                                while (coverageIterator.hasNext()) {
                                    InsuranceProductResponse.Data.Product.Coverage next = coverageIterator.next();
                                    Integer coverageIdValue = next.getId();
                                    // A null id falls back to Defaults.defaultId(); an int id
                                    // widens to long, so 7 becomes 7L.
                                    long coverageId = coverageIdValue != null ? coverageIdValue.intValue() : Defaults.defaultId();
                                    String title = next.getTitle();
                                    // Null texts become empty strings, so each InsuranceCoverage
                                    // gets a non-null title and subtitle.
                                    if (title == null) {
                                        title = "";
                                    }
                                    String subTitle = next.getSubTitle();
                                    if (subTitle == null) {
                                        subTitle = "";
                                    }
                                    arrayList.add(new InsuranceCoverage(coverageId, title, subTitle));
                                }
                            }
                            coverageAdapter.items.clear();
                            coverageAdapter.items.addAll(arrayList);
                            coverageAdapter.notifyDataSetChanged();
                            return;
                        }
                        // Reached when the lateinit adapter was never assigned; throws
                        // UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    return;
                }
                DialogHelper.showMessage(insuranceProductFragment.getAppContext(), insuranceProductFragment.getString(R.string.dialog_error_message_unknown));
                TextView actionButton = insuranceProductFragment.getActionButton();
                // The action button is disabled only if the fragment has one.
                if (actionButton != null) {
                    actionButton.setEnabled(false);
                    return;
                }
                return;
            case 3:
                BillsViewModel billsViewModel = (BillsViewModel) this.target;
                Throwable billsError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(billsViewModel, "this$0");
                // The error is published as a pair with TRUE before loading is hidden, so the
                // error state is set first.
                billsViewModel.error.setValue(new Pair<>(Boolean.TRUE, billsError));
                billsViewModel.loadingVisibility.setValue(View.GONE);
                return;
            case 4:
                PlanUpgradePresenterImpl planUpgradePresenterImpl = (PlanUpgradePresenterImpl) this.target;
                Throwable presenterError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(planUpgradePresenterImpl, "this$0");
                // The presenter forwards the error, after a null check, to its view's error
                // callback.
                FragmentContract.ErrorCallback errorCallback = planUpgradePresenterImpl.view;
                Intrinsics.checkNotNullExpressionValue(presenterError, "it");
                errorCallback.onError(presenterError);
                return;
            case 5:
                ReferralsViewModel referralsViewModel = (ReferralsViewModel) this.target;
                io.reactivex.disposables.Disposable referralsSubscription = (io.reactivex.disposables.Disposable) obj;
                Intrinsics.checkNotNullParameter(referralsViewModel, "this$0");
                // Turns the loading flag on when the Disposable arrives; ResultConsumer case 9
                // sets loadingState to FALSE when the referrals response comes.
                referralsViewModel.getLoadingState().setValue(Boolean.TRUE);
                return;
            case 6:
                _5gDashboardFragment _5gdashboardfragment = (_5gDashboardFragment) this.target;
                Action action = (Action) obj;
                int dashboardDefaultCode = _5gDashboardFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(_5gdashboardfragment, "this$0");
                // The action is tracked with a bundle whose tag names this fragment, but only when
                // the context implements ActionTracker; otherwise it is dropped.
                Bundle bundle = new Bundle();
                bundle.putString("tag", "_5gDashboardFragment");
                Context dashboardContext = _5gdashboardfragment.getContext();
                if (dashboardContext instanceof ActionTracker) {
                    actionTracker = (ActionTracker) dashboardContext;
                }
                if (actionTracker != null) {
                    actionTracker.track(action, bundle);
                    return;
                }
                return;
            case 7:
                PlanUpgradeViewModel planUpgradeViewModel = (PlanUpgradeViewModel) this.target;
                QuiltDataSource.QuiltResult quiltResult = (QuiltDataSource.QuiltResult) obj;
                Intrinsics.checkNotNullParameter(planUpgradeViewModel, "this$0");
                // Any result other than Success becomes UiState.Error, with the result's toString
                // as the error message.
                if (quiltResult instanceof QuiltDataSource.QuiltResult.Success) {
                    SanitizedQuiltResponse quiltResponse = ((QuiltDataSource.QuiltResult.Success) quiltResult).response;
                    planUpgradeViewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(new PlanUpgradeViewModel.Result.Failure(quiltResponse)));
                    return;
                } else {
                    planUpgradeViewModel.mutableState.setValue(new ActionViewModel.UiState.Error(new Throwable(quiltResult.toString())));
                    return;
                }
            case 8:
                ZendeskUploadViewModel zendeskUploadViewModel = (ZendeskUploadViewModel) this.target;
                ZendeskResponse zendeskResponse = (ZendeskResponse) obj;
                Intrinsics.checkNotNullParameter(zendeskUploadViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(zendeskResponse, "response");
                // The response, checked for null, is wrapped as an AggregateOutcome inside
                // UiState.Success.
                zendeskUploadViewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(new ZendeskUploadViewModel.Outcome.AggregateOutcome(zendeskResponse)));
                return;
            case 9:
                SphereOrderViewModel sphereOrderViewModel = (SphereOrderViewModel) this.target;
                SphereOrderResponse sphereOrderResponse = (SphereOrderResponse) obj;
                Intrinsics.checkNotNullParameter(sphereOrderViewModel, "this$0");
                User user = sphereOrderViewModel.getUser();
                // Without a user the response is ignored. With one, the payment id is copied over,
                // or set to null when the response has no payment.
                if (user != null) {
                    PaymentInfo payment = sphereOrderResponse.getPayment();
                    user.setPaymentId(payment != null ? payment.getId() : null);
                    return;
                }
                return;
            case 10:
                DetailsViewModel detailsViewModel = (DetailsViewModel) this.target;
                PlanPage planPage = (PlanPage) obj;
                Intrinsics.checkNotNullParameter(detailsViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(planPage, "details");
                // The plan page, checked for null, becomes a DetailsViewModel.Result.Success
                // inside UiState.Success.
                detailsViewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(new DetailsViewModel.Result.Success(planPage)));
                return;
            case 11:
                EntertainerViewModel entertainerViewModel = (EntertainerViewModel) this.target;
                io.reactivex.disposables.Disposable entertainerSubscription = (io.reactivex.disposables.Disposable) obj;
                Intrinsics.checkNotNullParameter(entertainerViewModel, "this$0");
                // Shows progress when the Disposable arrives; the value itself is not used.
                entertainerViewModel.progressVisibility.postValue(View.VISIBLE);
                return;
            case 12:
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.target;
                Dashboard dashboard = (Dashboard) obj;
                Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
                // The dashboard is handed to onDashboardLoaded before any of its parts are read.
                dashboardViewModel.onDashboardLoaded(dashboard);
                // When the dashboard is not available, a products request for the current user is
                // started and its subscription is added to the view model's disposables.
                // ResultConsumer2 with id 16 receives the items, and LoaderLock with id 21
                // receives errors.
                if (!dashboard.isAvailable()) {
                    DisposableUtils.add(dashboardViewModel.disposables, dashboardViewModel.sphereRepository.getProducts(dashboardViewModel.userProvider.getUserId(), "SPH001").compose(new ObserveOnTransformer(0L)).subscribe(new ResultConsumer2(dashboardViewModel, 16), new LoaderLock(dashboardViewModel, 21)));
                }
                Map<String, ShopProduct> products = dashboard.getProducts();
                if (products != null) {
                    ShopProduct sphereProduct = products.get("sphere");
                    ShopProduct passportProduct = products.get("passport");
                }
                // Only the first card, if any, is published to the card LiveData; a null or empty
                // list leaves it unchanged.
                List<Card> cards = dashboard.getCards();
                if (cards != null) {
                    Card card = CollectionsKt.firstOrNull(cards);
                    if (card != null) {
                        dashboardViewModel.getCardLiveData().setValue(card);
                    }
                }
                UserPreferences userPreferences = dashboard.getUserPreferences();
                if (userPreferences != null) {
                    // A non-null product id from the user preferences is saved to the dashboard
                    // repository; otherwise nothing is saved.
                    String productId = userPreferences.getProductId();
                    if (productId != null) {
                        dashboardViewModel.dashboardRepository.saveProductId(productId);
                        return;
                    }
                    return;
                }
                return;
            case 13:
                SphereCardOrderViewModelV2 sphereCardOrderViewModelV2 = (SphereCardOrderViewModelV2) this.target;
                Throwable cardOrderError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(sphereCardOrderViewModelV2, "this$0");
                Intrinsics.checkNotNullExpressionValue(cardOrderError, "it");
                // Delegates the error, checked for null, to onError.
                sphereCardOrderViewModelV2.onError(cardOrderError);
                return;
            case 14:
                VoicemailGuideFragment voicemailGuideFragment = (VoicemailGuideFragment) this.target;
                Action voicemailAction = (Action) obj;
                int voicemailDefaultCode = VoicemailGuideFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(voicemailGuideFragment, "this$0");
                Context context = voicemailGuideFragment.getContext();
                // Casting null is allowed, so a context that is not an ActionTracker, or no
                // context at all, leads to no tracking.
                if (!(context instanceof ActionTracker)) {
                    context = null;
                }
                ActionTracker actionTracker2 = (ActionTracker) context;
                if (actionTracker2 != null) {
                    // Tracked with null extras, unlike case 6, which sends a tagged bundle.
                    actionTracker2.track(voicemailAction, null);
                    return;
                }
                return;
            default:
                // Reached for any id outside 0 to 14.
                throw new IllegalStateException();
        }
    }
}
