/*
 * Routes RxJava Consumer values and swipe-to-refresh events to one of many small handlers, picked
 * by an integer kind that is fixed at construction. In accept, each kind casts target and the
 * emitted value (a Throwable, Disposable, response or state object) to its own types. It then
 * updates LiveData, subjects or UiState on that target. onRefresh numbers its cases separately and
 * only starts refreshes or reloads. Kinds 0 to 16 each have a branch in accept, and any other
 * value falls to the voucher error handler. The kind and target must match, and the class holds no
 * state beyond its two final fields.
 */
package app.callbacks3;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.discover.landing.NCLDiscoverLandingFragment;
import com.alsabex.selfcare.noncircles.ui.velrivel.VelriVelFragment;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.ui.dialog.discount.model.DiscountAddonViewModel;
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel;
import com.alsabex.selfcare.v2.main.DashboardActionHandler;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.shop.quiltshop.viewmodel.TelcoShopViewModel;
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel;
import com.alsabex.selfcare.v2.vouchers.viewmodel.VouchersViewModel;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

import io.reactivex.functions.Consumer;
import errors.ErrorMapper;
import logging.AppLog;
import io.reactivex.disposables.Disposable;
import app.loyalty2.BadgesViewModel;
import app.plans.viewmodel.PlanSelectionViewModel;
import app.planupgrade2.PlanUpgradeDetails;
import app.shop.PurchaseViewModel;
import app.billing.CvsResponse;
import app.error.ErrorDetails;
import app.feedback.TicketsViewModel;
import app.dorlavia.ErrorSinkViewModel;
import app.quilt2.SanitizedQuiltResponse;
import app.widget.LabelCardResponse;
import app.asset.QuiltDataSource;
import app.viewmodel.base.ActionViewModel;
import app.shop.model.QTelcoShopComponent;
import app.shop.model.QTelcoShopWidget;
import app.map.FragmentFactory;
import plan.ui.PlanRenewalViewModel;
import payment.PaymentViewModel;
import tiles.TileSectionModel;
import quilt.QuiltViewModel;
import lists.ListViewModel;
import summary.SphereSummaryViewModel;
import network.ApiResponse;
import ui.list.ViewRenderer;
import ui.list.RenderStrategy;

public final class MultiCallback implements Consumer, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the branch in both accept and onRefresh, but the two methods number their cases
     * independently, so kind 0 means a purchase view model in accept and a landing fragment in
     * onRefresh.
     */
    public final int kind;
    /**
     * Each branch casts this to its own concrete type; a target of the wrong type fails at the
     * cast before any work is done.
     */
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) throws IOException {
        int kind = this.kind;
        // These hold the values of View.GONE (8) and View.VISIBLE (0), posted into visibility
        // LiveData fields below.
        Integer gone = 8;
        Integer visible = 0;
        // errorDetails stays null unless the voucher branch parses an HTTP error body; result is
        // only posted as the null fallback in the error-sink branch.
        ErrorDetails errorDetails = null;
        boolean failed = false;
        Object result = null;
        if (kind == 0) {
            PurchaseViewModel apiViewModel = (PurchaseViewModel) this.target;
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(apiViewModel, "this$0");
            PublishSubject<PurchaseViewModel.ArticleState> publishSubject = apiViewModel.errorSubject;
            Intrinsics.checkNotNullExpressionValue(error, "it");
            // Wraps the mapped service error in the same ArticleState type that kind 9 consumes.
            publishSubject.onNext(new PurchaseViewModel.ArticleState(ErrorMapper.map(error)));
        } else if (kind == 1) {
            BillsViewModel billsViewModel = (BillsViewModel) this.target;
            Disposable apiEvent = (Disposable) value;
            Intrinsics.checkNotNullParameter(billsViewModel, "this$0");
            // setValue updates synchronously and must run on the main thread, unlike the postValue
            // calls elsewhere; the Disposable itself is unused.
            billsViewModel.loadingVisibility.setValue(visible);
        } else if (kind == 2) {
            DiscountAddonViewModel discountAddonViewModel = (DiscountAddonViewModel) this.target;
            ApiResponse apiResponse = (ApiResponse) value;
            Intrinsics.checkNotNullParameter(discountAddonViewModel, "this$0");
            // Any nonzero code counts as failure: code 0 posts data to popup, while code 3, for
            // example, throws IllegalStateException out of accept without posting anything.
            if (apiResponse.code != 0) {
                failed = true;
            }
            if (!failed) {
                discountAddonViewModel.popup.postValue(apiResponse.data);
            } else {
                throw new IllegalStateException("error".toString());
            }
        } else if (kind == 3) {
            ErrorSinkViewModel errorSinkViewModel = (ErrorSinkViewModel) this.target;
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(errorSinkViewModel, "this$0");
            // Only HTTP errors are parsed; other throwables go straight to the loading flag below.
            if (error instanceof HttpException) {
                Response<?> response = ((HttpException) error).response();
                ResponseBody errorBody;
                // Null when the exception carries no response or no error body; string() consumes
                // the body, so it can be read only once.
                String body = (response == null || (errorBody = response.errorBody()) == null) ? null : errorBody.string();
                // The parsed error is posted, or null (result) when parsing yields no object.
                CvsResponse cvsResponse = GsonInstrumentation.fromJson(new Gson(), body, CvsResponse.class);
                ((MutableLiveData) errorSinkViewModel.errorData).postValue(cvsResponse != null ? cvsResponse.getError() : result);
            }
            // Runs for every throwable, HTTP or not.
            errorSinkViewModel.loadingLiveData.postValue(Boolean.TRUE);
        } else if (kind == 4) {
            PlanRenewalViewModel planRenewalViewModel = (PlanRenewalViewModel) this.target;
            Disposable apiEvent = (Disposable) value;
            Intrinsics.checkNotNullParameter(planRenewalViewModel, "this$0");
            // Shows progress as soon as the value arrives; the Disposable is not used.
            planRenewalViewModel.progressVisibility.set(visible);
        } else if (kind == 5) {
            BaseViewModel badgesViewModel = (BadgesViewModel) this.target;
            LabelCardResponse labelCardResponse = (LabelCardResponse) value;
            Intrinsics.checkNotNullParameter(badgesViewModel, "this$0");
            // Passes the label card's sections unchanged as a WidgetsLoaded result.
            List<TileSectionModel> sections = labelCardResponse.getSections();
            badgesViewModel.onDataLoaded(new BadgesViewModel.Result.WidgetsLoaded(sections));
        } else if (kind == 6) {
            BaseViewModel paymentViewModel = (PaymentViewModel) this.target;
            PlanUpgradeDetails planUpgradeDetails = (PlanUpgradeDetails) value;
            Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
            Intrinsics.checkNotNullExpressionValue(planUpgradeDetails, "it");
            paymentViewModel.onDataLoaded(new PaymentViewModel.ViewState.Success(planUpgradeDetails));
        } else if (kind == 7) {
            ActionViewModel actionViewModel = (PlanSelectionViewModel) this.target;
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(actionViewModel, "this$0");
            Intrinsics.checkNotNullExpressionValue(error, "it");
            actionViewModel.mutableState.setValue(new ActionViewModel.UiState.Error(error));
        } else if (kind == 8) {
            TicketsViewModel ticketsViewModel = (TicketsViewModel) this.target;
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(ticketsViewModel, "this$0");
            // Posts 8 (gone) to the resolved count and clears loading; the throwable is not
            // inspected.
            ticketsViewModel.getResolvedCount().postValue(gone);
            ticketsViewModel.isLoading().setValue(Boolean.FALSE);
        } else if (kind == 9) {
            DashboardActionHandler dashboardActionHandler = (DashboardActionHandler) this.target;
            PurchaseViewModel.ArticleState articleState = (PurchaseViewModel.ArticleState) value;
            Intrinsics.checkNotNullParameter(dashboardActionHandler, "this$0");
            // The open dialog is closed first, then the service error carried by the state is
            // shown.
            dashboardActionHandler.dismissCurrentDialog();
            dashboardActionHandler.showServiceError(articleState.error);
        } else if (kind == 10) {
            QuiltViewModel quiltViewModel = (QuiltViewModel) this.target;
            QuiltDataSource.QuiltResult quiltResult = (QuiltDataSource.QuiltResult) value;
            Intrinsics.checkNotNullParameter(quiltViewModel, "this$0");
            if (quiltResult instanceof QuiltDataSource.QuiltResult.Success) {
                SanitizedQuiltResponse sanitizedQuiltResponse = ((QuiltDataSource.QuiltResult.Success) quiltResult).getResponse();
                QuiltViewModel.Content.Loaded loaded = new QuiltViewModel.Content.Loaded(sanitizedQuiltResponse);
                quiltViewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(loaded));
            } else {
                // Any non-success result becomes an Error whose message is the result's
                // toString().
                String message = quiltResult.toString();
                Throwable error = new Throwable(message);
                quiltViewModel.mutableState.setValue(new ActionViewModel.UiState.Error(error));
            }
        } else if (kind == 11) {
            NetworkDiagnosisFragment networkDiagnosisFragment = (NetworkDiagnosisFragment) this.target;
            Integer settingsItemId = (Integer) value;
            int defaultState = NetworkDiagnosisFragment.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(networkDiagnosisFragment, "this$0");
            FragmentFactory fragmentFactory = networkDiagnosisFragment.callback;
            // With no callback nothing happens; otherwise the fragment for the tapped
            // settingsItemId is created with the current speed-test results and auto-diagnosis
            // under fixed bundle keys.
            if (fragmentFactory != null) {
                Intrinsics.checkNotNullExpressionValue(settingsItemId, "settingsItemId");
                int intValue = settingsItemId.intValue();
                Bundle bundle = new Bundle();
                bundle.putSerializable("speed_test_key", networkDiagnosisFragment.getViewModel().getSpeedTestResults());
                bundle.putSerializable("auto_diagnosis_bundle_key", networkDiagnosisFragment.getViewModel().getAutoDiagnosis());
                fragmentFactory.createFragment(intValue, false, bundle);
            }
        } else if (kind == 12) {
            BaseViewModel listViewModel = (ListViewModel) this.target;
            LabelCardResponse labelCardResponse = (LabelCardResponse) value;
            Intrinsics.checkNotNullParameter(listViewModel, "this$0");
            // Only the first section's items decide: no sections gives Empty, first items [] gives
            // Empty, first items null or [a] gives Content.
            if (!labelCardResponse.getSections().isEmpty()) {
                Collection tiles = labelCardResponse.getSections().get(0).getItems();
                // a missing tile list still counts as content; only an empty one does not
                if (tiles == null || !tiles.isEmpty()) {
                    listViewModel.onDataLoaded(new ListViewModel.UiState.Content(labelCardResponse));
                    return;
                }
            }
            listViewModel.onDataLoaded(ListViewModel.UiState.Empty.INSTANCE);
        } else if (kind == 13) {
            TelcoShopViewModel telcoShopViewModel = (TelcoShopViewModel) this.target;
            Iterable widgets = (List) value;
            Intrinsics.checkNotNullParameter(telcoShopViewModel, "this$0");
            MutableLiveData offers = telcoShopViewModel.getOffers();
            Intrinsics.checkNotNullExpressionValue(widgets, "it");
            // Capacity is the input size when it is a Collection, else 10.
            ArrayList<QTelcoShopWidget> filteredWidgets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(widgets, 10));
            Iterator iterator = widgets.iterator();
            while (true) {
                // Reached only when every widget was processed without the roaming break; an empty
                // input also lands here and posts an empty list.
                if (!iterator.hasNext()) {
                    widgets = filteredWidgets;
                    break;
                }
                QTelcoShopWidget widget = (QTelcoShopWidget) iterator.next();
                // with roaming enabled the unfiltered list is posted
                if (telcoShopViewModel.isRoamEnabled()) {
                    break;
                }
                // Drops each component whose id equals the sphere key, e.g. ids [x, k, y] with key
                // k leave [x, y]; the widget is rebuilt with its id, header, type and the filtered
                // list.
                Iterable components = widget.getComponentList();
                ArrayList remainingComponents = new ArrayList();
                for (Object component : components) {
                    if (!Intrinsics.areEqual(((QTelcoShopComponent) component).getId(), telcoShopViewModel.getSphereKey())) {
                        remainingComponents.add(component);
                    }
                }
                filteredWidgets.add(new QTelcoShopWidget(widget.getId(), widget.getHeader(), widget.getType(), remainingComponents));
            }
            // Posts either the rebuilt list or, after the roaming break, the original input.
            offers.postValue(widgets);
        } else if (kind == 14) {
            PurchaseViewModel purchaseViewModel = (PurchaseViewModel) this.target;
            PurchaseViewModel.PurchaseState purchaseState = (PurchaseViewModel.PurchaseState) value;
            Intrinsics.checkNotNullParameter(purchaseViewModel, "this$0");
            purchaseViewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(purchaseState));
        } else if (kind == 15) {
            EntertainerViewModel entertainerViewModel = (EntertainerViewModel) this.target;
            Disposable apiEvent = (Disposable) value;
            Intrinsics.checkNotNullParameter(entertainerViewModel, "this$0");
            // postValue lets this run off the main thread; the Disposable is unused.
            entertainerViewModel.progressVisibility.postValue(visible);
        } else if (kind == 16) {
            SphereSummaryViewModel sphereSummaryViewModel = (SphereSummaryViewModel) this.target;
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(sphereSummaryViewModel, "this$0");
            // Prints the stack trace, then hands the same throwable to onError.
            error.printStackTrace();
            sphereSummaryViewModel.onError(error);
        } else {
            // Default branch: any kind outside 0 to 16 lands here and casts target to
            // VouchersViewModel.
            VouchersViewModel vouchersViewModel = (VouchersViewModel) this.target;
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(vouchersViewModel, "this$0");
            String message = "getVoucherDetail " + error;
            Object[] args = new Object[0];
            AppLog.logger.debug(message, args);
            PublishSubject<Pair<String, String>> retrySubject = vouchersViewModel.getRetrySubject();
            Intrinsics.checkNotNullExpressionValue(error, "it");
            try {
                // errorDetails stays null for non-HTTP errors or when parsing throws; the catch
                // logs and continues, so the retry emission below still happens.
                if (error instanceof HttpException) {
                    Response<?> response = ((HttpException) error).response();
                    ResponseBody errorBody;
                    String body = (response == null || (errorBody = response.errorBody()) == null) ? null : errorBody.string();
                    // A missing body becomes {}, so optJSONObject finds no error and all three
                    // ErrorDetails fields are null; a body {"error":{"title":"T"}} gives title T
                    // and empty strings for message and subtitle, since optString returns "" for
                    // missing keys.
                    if (body == null) {
                        body = "{}";
                    }
                    JSONObject errorJson = new JSONObject(body).optJSONObject("error");
                    errorDetails = new ErrorDetails(errorJson != null ? errorJson.optString("message") : null, errorJson != null ? errorJson.optString("subtitle") : null, errorJson != null ? errorJson.optString("title") : null);
                }
            } catch (Exception e) {
                AppLog.logger.logError(e);
            }
            // Emits messages built from errorDetails, possibly null, on the retry subject, then
            // posts gone to the empty view.
            retrySubject.onNext(vouchersViewModel.errorMessages(errorDetails));
            vouchersViewModel.getEmptyVisibility().postValue(gone);
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        int kind = this.kind;
        if (kind == 0) {
            NCLDiscoverLandingFragment landingFragment = (NCLDiscoverLandingFragment) this.target;
            int defaultState = NCLDiscoverLandingFragment.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(landingFragment, "this$0");
            landingFragment.setRefreshing(true);
        } else if (kind == 1) {
            VelriVelFragment velriVelFragment = (VelriVelFragment) this.target;
            int defaultState = VelriVelFragment.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(velriVelFragment, "this$0");
            velriVelFragment.fetchData();
        } else {
            ViewRenderer viewRenderer = (ViewRenderer) this.target;
            Intrinsics.checkNotNullParameter(viewRenderer, "this$0");
            RenderStrategy renderStrategy = viewRenderer.strategy;
            // Nothing happens when no strategy is attached.
            if (renderStrategy != null) {
                renderStrategy.reload();
            }
        }
    }
}
