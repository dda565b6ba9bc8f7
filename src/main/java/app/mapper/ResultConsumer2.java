/*
 * Handles results and errors pushed by RxJava streams for many screens and repositories, one case
 * per subscriber. Each instance pairs a target object with a case number. accept casts the target
 * and the emitted value to the types that case needs, then updates the target's LiveData,
 * subjects, dialogs or listeners. A target or value of the wrong type for the case fails with a
 * ClassCastException, and any case number above 20 throws IllegalStateException. Many cases are
 * error handlers that turn the Throwable into an error state for the screen.
 */
package app.mapper;

import android.app.ProgressDialog;

import android.view.View;
import views.AccountView;
import app.analytics.actions.ActionTracker;
import app.error.ErrorDetails;
import api.ApiResult;
import app.ui.dashboard.DashboardViewModel;
import multisim.DetailsViewModel;
import errors.ErrorMapper;
import leaderboard2.LeaderboardViewModel;
import app.login.LoginViewModel;
import app.passport.PassportViewModel;
import viewmodel.PaymentErrorViewModel;
import app.asset.QuiltDataSource;
import plan.ui.PlanRenewalViewModel;
import app.quilt2.SanitizedQuiltResponse;
import rollover2.UnlimitedDataRollOverViewModel;
import app.datepicker.ShopRoamingDialog;
import app.sphere.order.SphereOrderViewModel;
import app.sphere.model.ProductsResponse;
import leaderboard.Leaderboard;
import app.feedback.ZendeskUploadViewModel;
import pinreset.SphereTransferViewModel;
import app.viewmodel.base.ActionViewModel;
import com.alsabex.api.http.exception.TransportLevelException;
import com.alsabex.api.model.common.Action;
import com.alsabex.api.model.shop.ProductVariantsItem;
import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.selfcare.core.controller.transport.TransportLayerException;
import com.alsabex.selfcare.core.repository.TelcoRepositoryV4;
import com.alsabex.selfcare.help.HelpViewModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.main.DashboardActionHandler;
import com.alsabex.selfcare.v2.nps.view.fragment.NpsTalsabexFragment;
import com.alsabex.selfcare.v2.ralnenor.view.productdescription.RalneNorOrderViewModel;
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel;
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment;
import com.alsabex.selfcare.v2.sphere.service.model.SphereOrder;
import com.alsabex.selfcare.v2.vouchers.viewmodel.VouchersViewModel;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.HttpException;
import retrofit2.Response;

import java.util.Map;

public final class ResultConsumer2 implements Consumer {
    /**
     * Decides both the expected type of target and how the emitted value is read; fixed at
     * construction.
     */
    public final int caseIndex;
    /**
     * The object the handler updates; its runtime type must match the case.
     */
    public final Object target;

    public ResultConsumer2(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        ErrorDetails error = null;
        boolean codeMatches = false;
        switch (this.caseIndex) {
            case 0:
                TelcoRepositoryV4 telcoRepositoryV4 = (TelcoRepositoryV4) this.target;
                Throwable th = (Throwable) object;
                // Other throwables fall back to an error code of 0 and a null message.
                TransportLevelException transportLevelException = th instanceof TransportLevelException ? (TransportLevelException) th : null;
                AccountView accountView = telcoRepositoryV4.transportListener;
                // Always reported as a failed result with code -1 and a null second argument.
                accountView.onResult(new ApiResult(false, -1, new TransportLayerException(transportLevelException != null ? transportLevelException.errorCode : 0, 0, "", transportLevelException != null ? transportLevelException.getMessage() : null, "", 0, "", 0, null, null)), null);
                return;
            case 1:
                HelpViewModel helpViewModel = (HelpViewModel) this.target;
                // The thrown error is not inspected; the search subject always receives the
                // generic unknown-error text.
                helpViewModel.getSearchSubject().onNext(helpViewModel.getApplication().getString(R.string.dialog_error_message_unknown));
                // View.GONE, so the progress view is hidden after the error text is pushed.
                helpViewModel.visibilityLiveData.postValue(View.GONE);
                return;
            case 2:
                PlanRenewalViewModel planRenewalViewModel = (PlanRenewalViewModel) this.target;
                Throwable th3 = (Throwable) object;
                // Logged first, then forwarded to the screen's error subject.
                timber.log.Timber.e(th3);
                planRenewalViewModel.errorSubject.onNext(th3);
                return;
            case 3:
                UnlimitedDataRollOverViewModel unlimitedDataRollOverViewModel = (UnlimitedDataRollOverViewModel) this.target;
                // The emitted value is ignored; the refresh trigger is set before the rollover
                // count.
                unlimitedDataRollOverViewModel.refreshTrigger.setValue(Boolean.TRUE);
                unlimitedDataRollOverViewModel.rolloverCount.setValue(8);
                return;
            case 4:
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.target;
                QuiltDataSource.QuiltResult result = (QuiltDataSource.QuiltResult) object;
                if (result instanceof QuiltDataSource.QuiltResult.Success) {
                    SanitizedQuiltResponse sanitizedQuiltResponse = ((QuiltDataSource.QuiltResult.Success) result).getResponse();
                    dashboardViewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(new DashboardViewModel.Result.Success(sanitizedQuiltResponse)));
                    return;
                } else {
                    // Any result that is not a Success becomes an Error whose message is the
                    // result's toString text.
                    String obj = result.toString();
                    Throwable exception = new Throwable(obj);
                    dashboardViewModel.mutableState.setValue(new ActionViewModel.UiState.Error(exception));
                    return;
                }
            case 5:
                ZendeskUploadViewModel zendeskUploadViewModel = (ZendeskUploadViewModel) this.target;
                Throwable it = (Throwable) object;
                zendeskUploadViewModel.mutableState.setValue(new ActionViewModel.UiState.Error(it));
                return;
            case 6:
                SphereOrderViewModel sphereOrderViewModel = (SphereOrderViewModel) this.target;
                SphereOrder it2 = (SphereOrder) object;
                // Any status other than SUCCESS is logged as "Order Failed" and reported as
                // progress false.
                if (it2.getStatus() == SphereOrder.Status.SUCCESS) {
                    sphereOrderViewModel.onDataLoaded(new SphereOrderViewModel.OrderState.OrderProgress(true));
                    return;
                } else {
                    timber.log.Timber.e(new Throwable("Order Failed").getMessage(), new Object[0]);
                    sphereOrderViewModel.onDataLoaded(new SphereOrderViewModel.OrderState.OrderProgress(false));
                    return;
                }
            case 7:
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                Throwable th5 = (Throwable) object;
                GeneralServiceException parse = ErrorMapper.parseError(th5, 0, 1);
                // parseError may return null. Only a parsed error with code 200104 takes the first
                // path, which reports Success with the Loading state instead of an error.
                if (parse != null && parse.getErrorCode() == 200104) {
                    codeMatches = true;
                }
                if (codeMatches) {
                    LoginViewModel.LoginState.Loading loading = LoginViewModel.LoginState.Loading.INSTANCE;
                    loginViewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(loading));
                } else {
                    if (parse != null) {
                        // The parsed exception replaces the raw one when parsing produced one, so
                        // the error state carries it.
                        th5 = parse;
                    }
                    loginViewModel.mutableState.setValue(new ActionViewModel.UiState.Error(th5));
                }
                // Runs in both branches, after the state is set.
                loginViewModel.loginPrefs.invalidate();
                return;
            case 8:
                DashboardActionHandler dashboardActionHandler = (DashboardActionHandler) this.target;
                Action action = (Action) object;
                // The delegate handles the action and may return a tracker; the action is tracked
                // only when one is returned.
                ActionTracker performer = dashboardActionHandler.getActionTypeControllerDelegate().handleAction(action, dashboardActionHandler);
                if (performer != null) {
                    performer.track(action, null);
                    return;
                }
                return;
            case 9:
                DetailsViewModel detailsViewModel = (DetailsViewModel) this.target;
                Throwable it3 = (Throwable) object;
                detailsViewModel.mutableState.setValue(new ActionViewModel.UiState.Error(it3));
                return;
            case 10:
                NpsTalsabexFragment npsTalsabexFragment = (NpsTalsabexFragment) this.target;
                Boolean bool = (Boolean) object;
                int i = NpsTalsabexFragment.UNSET_CODE;
                // A null value changes nothing. True shows the progress dialog and false dismisses
                // it, and each step is skipped if the fragment has no dialog.
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    if (booleanValue) {
                        ProgressDialog progressDialog = npsTalsabexFragment.progressDialog;
                        if (progressDialog != null) {
                            progressDialog.show();
                            return;
                        }
                        return;
                    }
                    ProgressDialog progressDialog2 = npsTalsabexFragment.progressDialog;
                    if (progressDialog2 != null) {
                        progressDialog2.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 11:
                LeaderboardViewModel leaderboardViewModel = (LeaderboardViewModel) this.target;
                Leaderboard it4 = (Leaderboard) object;
                leaderboardViewModel.onDataLoaded(it4);
                return;
            case 12:
                RalneNorOrderViewModel ralneNorOrderViewModel = (RalneNorOrderViewModel) this.target;
                Throwable it5 = (Throwable) object;
                ralneNorOrderViewModel.onError(it5);
                return;
            case 13:
                ShopRoamingDialog shopRoamingDialog = (ShopRoamingDialog) this.target;
                ProductVariantsItem productVariantsItem = (ProductVariantsItem) object;
                int i2 = ShopRoamingDialog.DEFAULT_VALUE;
                // A null variant is ignored; otherwise it is stored as the selection before the
                // dialog is bound to it.
                if (productVariantsItem != null) {
                    shopRoamingDialog.selectedVariant = productVariantsItem;
                    shopRoamingDialog.bindItem(productVariantsItem);
                    return;
                }
                return;
            case 14:
                EntertainerViewModel entertainerViewModel = (EntertainerViewModel) this.target;
                // postValue, unlike setValue, may be called off the main thread; the value is
                // delivered later on the main thread.
                entertainerViewModel.getShowError().postValue(Boolean.TRUE);
                entertainerViewModel.progressVisibility.postValue(View.GONE);
                return;
            case 15:
                SpeedTestFragment speedTestFragment = (SpeedTestFragment) this.target;
                Integer num = (Integer) object;
                int i3 = SpeedTestFragment.DEFAULT_VALUE;
                // The emitted Integer is unboxed and passed on as the click value.
                speedTestFragment.trackClick(num.intValue());
                return;
            case 16:
                app.dashboard2.DashboardViewModel sphereListViewModel = (app.dashboard2.DashboardViewModel) this.target;
                ProductsResponse sphereUpdate = (ProductsResponse) object;
                ((MutableLiveData) sphereListViewModel.listLiveData).setValue(sphereUpdate);
                return;
            case 17:
                PassportViewModel passportViewModel = (PassportViewModel) this.target;
                Throwable throwable = (Throwable) object;
                passportViewModel.onError(throwable);
                return;
            case 18:
                SphereTransferViewModel sphereTransferViewModel = (SphereTransferViewModel) this.target;
                Map map = (Map) object;
                String securityCode = (String) map.get("security_code");
                // When the map has no security_code, the code is neither saved nor published, but
                // codeLoaded is still set to true.
                if (securityCode != null) {
                    sphereTransferViewModel.securityStore.saveSecurityCode(securityCode);
                    sphereTransferViewModel.securityCode.setValue(securityCode);
                }
                sphereTransferViewModel.codeLoaded.setValue(Boolean.TRUE);
                return;
            case 19:
                PaymentErrorViewModel paymentErrorViewModel = (PaymentErrorViewModel) this.target;
                Throwable it7 = (Throwable) object;
                paymentErrorViewModel.mutableState.setValue(new ActionViewModel.UiState.Error(it7));
                return;
            case 20:
                VouchersViewModel vouchersViewModel = (VouchersViewModel) this.target;
                Throwable th6 = (Throwable) object;
                timber.log.Timber.e("getVouchers " + th6, new Object[0]);
                PublishSubject<Pair<String, String>> errorSubject = vouchersViewModel.getErrorSubject();
                // read title, subtitle and message from the HTTP error body
                try {
                    // error stays null for any throwable that is not an HttpException, and also
                    // when reading or parsing the body throws.
                    if (th6 instanceof HttpException) {
                        Response response = ((HttpException) th6).response();
                        ResponseBody errorBody = response == null ? null : response.errorBody();
                        String string;
                        if (errorBody == null) {
                            string = null;
                        } else {
                            string = errorBody.string();
                        }
                        if (string == null) {
                            // A missing body is parsed as an empty object, so
                            // optJSONObject("error") gives null and ErrorDetails gets three nulls.
                            string = "{}";
                        }
                        JSONObject optJSONObject = new JSONObject(string).optJSONObject("error");
                        String subtitle = optJSONObject == null ? null : optJSONObject.optString("subtitle");
                        String detail = optJSONObject == null ? null : optJSONObject.optString("message");
                        String errorTitle = optJSONObject != null ? optJSONObject.optString("title") : null;
                        // Arguments go in the order message, subtitle, title.
                        error = new ErrorDetails(detail, subtitle, errorTitle);
                    }
                } catch (Exception e) {
                    timber.log.Timber.e(e);
                }
                // Runs whether or not details were parsed, so errorMessages may receive null.
                errorSubject.onNext(vouchersViewModel.errorMessages(error));
                vouchersViewModel.progressVisibility.postValue(View.GONE);
                return;
            default:
                throw new IllegalStateException();
        }
    }
}
