/*
 * Lets many RxJava subscriptions share one Consumer class. Each instance pairs a target object
 * with an integer kind, and accept casts both the target and the emitted value to the types that
 * kind expects before acting on the target. Most kinds push a value or error into a holder or
 * subject the target exposes. Others toggle views, dismiss dialogs, start a help-center article
 * search, start a file upload, or read a billing response to offer a pay-now dialog. The
 * constructor's target and kind must match, since a wrong class for the chosen kind fails its cast
 * with ClassCastException and a kind outside 0 to 23 throws IllegalStateException.
 */
package app.observer;

import android.view.View;
import android.widget.TextView;

import com.alsabex.api.model.account.BillFileModel;
import com.alsabex.api.model.account.BillHistoryModel;
import com.alsabex.api.model.account.PriceModel;
import com.alsabex.api.model.common.Action;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.help.HelpViewModel;
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceProductFragment;
import com.alsabex.selfcare.repo.network.BaseResponse;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.ui.dialog.CustomDialog;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.DorlaViaDialogFragment;
import com.alsabex.selfcare.ui.fragment.SupportSearchFragment;
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel;
import com.alsabex.selfcare.v2.dashboard.DashboardFragment;
import com.alsabex.selfcare.v2.faq.view.SendEmailTicketFragment;
import com.alsabex.selfcare.v2.main.onboarding.OnboardingViewModel;
import com.alsabex.selfcare.v2.nps.network.SurveyState;
import com.alsabex.selfcare.v2.nps.view.fragment.NpsLeaveSurveyDialog;
import com.alsabex.selfcare.v2.reportnetworkissues.view.ManualDiagnosisFragment;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;
import com.alsabex.selfcare.v2.sphere.service.model.SphereOrder;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderViewModelV2;
import com.alsabex.selfcare.v2.vouchers.view.VouchersFragment;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

import zendesk.support.HelpCenterProvider;
import zendesk.support.HelpCenterSearch;
import zendesk.support.ProviderStore;

import app.account.ChargeModel;
import account.CreditCap;
import app.analytics.actions.ActionTracker;
import app.billing.BillPaymentResponse;
import app.callbacks.LikedArticlesViewModel;
import app.callbacks5.PlanContainerListener;
import app.callbacks5.PlanUpgradePresenterImpl;
import app.callbacks5.SearchResultsConsumer;
import app.dashboard5.PriceFormatter;
import multisim.DetailsViewModel;
import errors.ErrorHandler;
import app.feedback.ZendeskUploadViewModel;
import app.insurance.data.CredentialsPreferences;
import app.insurance.data.UserPreferences;
import app.instrumentation.Instrumentation;
import newsfeed.FilterData;
import parser.RateParser;
import app.planupgrade.PlanUpgradeViewModel;
import app.planupgrade2.PlanUpgradeResult;
import app.plus.ui.PlusViewModel;
import app.sphere.order.SphereOrderViewModel;
import app.splash.MultiActionRunnable;
import app.support.SearchArticlesCallback;
import app.support.ZendeskNotifier;
import app.support.ZendeskSupportHelper;
import app.ticket.TicketDetailsResponse;
import app.time.DateUtils;
import app.ui2.DelayedAction;
import app.util2.DashboardUtils;
import app.viewmodel.base.ActionViewModel;
import zendesk.support.Support;

/**
 * Consumer that runs one of several callbacks, chosen by {@code kind}, against {@code target}.
 */
public final class DispatchingConsumer implements io.reactivex.functions.Consumer {
    /**
     * Selects the branch in accept and never changes after construction; each value from 0 to 23
     * fixes which class target and the emitted item must have.
     */
    public final int kind;
    /**
     * Cast anew in each branch; every branch except 21 passes it to checkNotNullParameter, so a
     * null target throws there before any work is done.
     */
    public final Object target;

    /**
     * Takes target first and kind second, the reverse of the field order, so callers must not swap
     * them.
     */
    public DispatchingConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called once per emitted item, where o is a data item or, for the error kinds, a Throwable;
     * the switch on kind picks the handling and each branch returns on its own.
     */
    @Override public final void accept(Object o) {
        switch (kind) {
            case 0: {
                final MovieDetailsViewModel target = (MovieDetailsViewModel) this.target;
                final Throwable throwable = (Throwable) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                // Hands the throwable to the view model's error holder, so whatever observes that
                // holder reacts to the failure.
                target.error.setValue(throwable);
                return;
            }
            case 1: {
                final LikedArticlesViewModel target = (LikedArticlesViewModel) this.target;
                final FilterData filterData = (FilterData) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                // The filter data replaces the current state value as a whole.
                target.getState().setValue(filterData);
                return;
            }
            case 2: {
                final PlusViewModel target = (PlusViewModel) this.target;
                final Throwable throwable = (Throwable) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                target.getShowError().setValue(Boolean.TRUE);
                // View.GONE, so the content is removed from layout while the error flag is
                // shown.
                target.getContentVisibility().setValue(View.GONE);
                return;
            }
            case 3: {
                final HelpViewModel target = (HelpViewModel) this.target;
                final Throwable throwable = (Throwable) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                // Any failure hides the help content with View.GONE.
                target.visibilityLiveData.postValue(View.GONE);
                return;
            }
            case 4: {
                final InsuranceProductFragment target = (InsuranceProductFragment) this.target;
                final io.reactivex.disposables.Disposable event = (io.reactivex.disposables.Disposable) o;
                final int defaultCode = InsuranceProductFragment.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                // A null progress view leaves nothing to show, so the branch returns without
                // error; otherwise the view becomes visible.
                View progressView = target.getProgressView();
                if (progressView == null) {
                    return;
                }
                progressView.setVisibility(View.VISIBLE);
                return;
            }
            case 5: {
                final BillsViewModel target = (BillsViewModel) this.target;
                final BillFileModel model = (BillFileModel) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                target.billFile.setValue(model);
                return;
            }
            case 6: {
                final DorlaViaDialogFragment target = (DorlaViaDialogFragment) this.target;
                final BillPaymentResponse billPaymentResponse = (BillPaymentResponse) o;
                final int requestCode = DorlaViaDialogFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                // The dialog is dismissed before the listener check, so it closes on every payment
                // response even when no listener is set to record the action.
                target.dismiss();
                final ActionTracker tracker = target.listener;
                if (tracker == null) {
                    return;
                }
                // The response supplies the quit data for a "popup" action, which goes to the
                // listener with a null second argument.
                final Action.Data data = billPaymentResponse.toQuitAction();
                final Action action = new Action("popup", data);
                tracker.track(action, null);
                return;
            }
            case 7: {
                final PlanUpgradePresenterImpl target = (PlanUpgradePresenterImpl) this.target;
                final BaseResponse baseResponse = (BaseResponse) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                // Only code 0 reaches the view; any other code returns silently. On code 0 a null
                // result throws from checkNotNull, and a result of another class fails the cast to
                // PlanUpgradeResult.
                if (baseResponse.getCode() == 0) {
                    final PlanContainerListener view = target.view;
                    final Object result = baseResponse.getResult();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(result);
                    view.onPlanSelected((PlanUpgradeResult) result);
                    return;
                }
                return;
            }
            case 8: {
                final SupportSearchFragment target = (SupportSearchFragment) this.target;
                final String text = (String) o;
                final int noFlags = SupportSearchFragment.NO_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                // The support helper must be set before any text is emitted; if it is still null
                // this throws an uninitialized-property exception rather than searching.
                final ZendeskSupportHelper supportHelper = ZendeskNotifier.supportSettings;
                if (supportHelper == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("zendeskSupport");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "text");
                // The stored credentials give the user type, which becomes the search's label
                // names alongside the typed query text.
                final String userType = ((CredentialsPreferences) target.credentialsPreferences.getValue()).getUserType();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(userType, "credentialsPreferences.userType");
                // The result consumer and the kind-5 runnable are both bound to the fragment and
                // go together into the SearchArticlesCallback passed with the search.
                final SearchResultsConsumer consumer = new SearchResultsConsumer(target);
                final MultiActionRunnable runnable = new MultiActionRunnable(target, 5);
                // Identity is configured on the helper before the provider store is fetched and
                // the search is sent; a null store throws from checkNotNull.
                supportHelper.configureIdentity();
                final ProviderStore store = Support.INSTANCE.provider();
                kotlin.jvm.internal.Intrinsics.checkNotNull(store);
                final HelpCenterProvider provider = store.helpCenterProvider();
                final HelpCenterSearch search = new HelpCenterSearch.Builder().withQuery(text).withLabelNames(userType).build();
                provider.searchArticles(search, new SearchArticlesCallback(consumer, runnable));
                return;
            }
            case 9: {
                final ReferralsViewModel target = (ReferralsViewModel) this.target;
                final Throwable throwable = (Throwable) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                // A failure sets both the error flag and the refreshing flag to false, and the
                // user is told through a generic unknown-error message instead.
                target.errorState.setValue(Boolean.FALSE);
                target.refreshingState.setValue(Boolean.FALSE);
                final String string = target.application.getString(R.string.dialog_error_message_unknown);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "application.getString(R.\u2026og_error_message_unknown)");
                DialogHelper.showMessage(target.application, string);
                return;
            }
            case 10: {
                final app.loyalty2.ActionViewModel target = (app.loyalty2.ActionViewModel) this.target;
                final Throwable throwable = (Throwable) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                // Wraps the throwable in the loyalty view model's own ErrorState, a different
                // state type from the UiState.Error that kinds 11, 14 and 17 use.
                target.getState().setValue(new app.loyalty2.ActionViewModel.UiState.ErrorState(throwable));
                return;
            }
            case 11: {
                final PlanUpgradeViewModel target = (PlanUpgradeViewModel) this.target;
                final Throwable throwable = (Throwable) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(throwable, "it");
                // The throwable is stored unchanged inside UiState.Error.
                target.mutableState.setValue(new app.viewmodel.base.ActionViewModel.UiState.Error(throwable));
                return;
            }
            case 12: {
                final DashboardFragment target = (DashboardFragment) this.target;
                // Receives a raw response for the active bill; a pay-now dialog opens only when
                // the JSON holds a creditCap object.
                final Response response = (Response) o;
                final boolean defaultState = DashboardFragment.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                JSONObject activeBill;
                // Stays null unless the JSON contains creditCap; null at the end means no dialog.
                CreditCap creditCap = null;

                // The body is read once; a body that cannot be read or is not JSON leaves
                // activeBill null and ends this branch.
                try {
                    final ResponseBody body = (ResponseBody) response.body();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(body);
                    final String bodyText = body.string();
                    final JSONObject jsonObject = new JSONObject(bodyText);
                    activeBill = jsonObject;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    activeBill = null;
                    return;
                }
                final ArrayList<BillHistoryModel> billHistoryList = new ArrayList<>();
                // optBoolean yields false when paymentRequired is absent, and each missing amount
                // object reaches parsePrice as null.
                final JSONObject creditCapJson = activeBill.optJSONObject("creditCap");
                if (creditCapJson != null) {
                    final boolean paymentRequired = creditCapJson.optBoolean("paymentRequired");
                    final PriceModel outstanding = RateParser.parsePrice(creditCapJson.optJSONObject("outstandingAmount"));
                    final PriceModel payment = RateParser.parsePrice(creditCapJson.optJSONObject("paymentAmount"));
                    final PriceModel paid = RateParser.parsePrice(creditCapJson.optJSONObject("paidAmount"));
                    // The CreditCap arguments go in the order paymentRequired, outstanding,
                    // payment, paid; the dialog below reads its paymentAmount.
                    creditCap = new CreditCap(paymentRequired, outstanding, payment, paid);
                }
                final JSONObject waiversJson = activeBill.optJSONObject("waivers");
                if (waiversJson != null) {
                    final JSONObject waiversPaidJson = waiversJson.optJSONObject("paid");
                    if (waiversPaidJson != null) {
                        RateParser.parsePrice(waiversPaidJson);
                    }
                }
                RateParser.parsePrice(activeBill.optJSONObject("overpayment"));
                final JSONObject instantChargesJson = activeBill.optJSONObject("instant_charges");
                if (instantChargesJson != null) {
                    RateParser.parsePrice(instantChargesJson.optJSONObject("paid"));
                    final String instantLabel = instantChargesJson.optString("label");
                    final JSONArray instantChargesArray = instantChargesJson.optJSONArray("list");
                    final ArrayList<ChargeModel> instantChargeList = new ArrayList<>();
                    if (instantChargesArray != null) {
                        // Walks the list by index and skips entries that are not JSON objects, so
                        // for an array of three where the middle item is a string, two charges are
                        // added.
                        int n = 0;
                        while (n < instantChargesArray.length()) {
                            final JSONObject chargeJson = instantChargesArray.optJSONObject(n);
                            if (chargeJson != null) {
                                final String id = chargeJson.optString("id");
                                final String label = chargeJson.optString("label");
                                final String dateText = chargeJson.optString("date");
                                final PriceModel chargePaid = RateParser.parsePrice(chargeJson.optJSONObject("paid"));
                                final Date chargeDate = DateUtils.parseDate(dateText);
                                instantChargeList.add(new ChargeModel(id, label, chargePaid, chargeDate));
                            }
                            ++n;
                        }
                    }
                }
                final JSONObject oneTimeChargesJson = activeBill.optJSONObject("one_time_charges");
                if (oneTimeChargesJson != null) {
                    RateParser.parsePrice(oneTimeChargesJson.optJSONObject("paid"));
                    final String oneTimeLabel = oneTimeChargesJson.optString("label");
                    final JSONArray oneTimeChargesArray = oneTimeChargesJson.optJSONArray("list");
                    final ArrayList<ChargeModel> oneTimeChargeList = new ArrayList<>();
                    if (oneTimeChargesArray != null) {
                        int n = 0;
                        // Same walk as for instant charges, except each one-time charge takes its
                        // amount from "price" rather than "paid".
                        while (n < oneTimeChargesArray.length()) {
                            final JSONObject chargeJson = oneTimeChargesArray.optJSONObject(n);
                            if (chargeJson != null) {
                                final String id = chargeJson.optString("id");
                                final String label = chargeJson.optString("label");
                                final String dateText = chargeJson.optString("date");
                                final PriceModel chargePrice = RateParser.parsePrice(chargeJson.optJSONObject("price"));
                                final Date chargeDate = DateUtils.parseDate(dateText);
                                oneTimeChargeList.add(new ChargeModel(id, label, chargePrice, chargeDate));
                            }
                            ++n;
                        }
                    }
                }
                final JSONObject refundsJson = activeBill.optJSONObject("refunds");
                if (refundsJson != null) {
                    RateParser.parsePrice(refundsJson.optJSONObject("paid"));
                    final String refundLabel = refundsJson.optString("label");
                }
                // The pending bill, when it parses to non-null, is added first, ahead of the
                // entries from "bills" in their array order.
                final BillHistoryModel pending = RateParser.parseBillHistory(activeBill.optJSONObject("pending"));
                if (pending != null) {
                    final BillHistoryModel pendingModel = pending;
                    billHistoryList.add(pendingModel);
                }
                final JSONArray billsArray = activeBill.optJSONArray("bills");
                if (billsArray != null) {
                    int i = 0;
                    while (i < billsArray.length()) {

                        // optJSONObject gives null for a non-object entry, and an entry is added
                        // only when parseBillHistory returns non-null.
                        final BillHistoryModel bill = RateParser.parseBillHistory(billsArray.optJSONObject(i));
                        if (bill != null) {
                            final BillHistoryModel billModel = bill;
                            billHistoryList.add(billModel);
                        }
                        ++i;
                    }
                }
                final JSONObject billsInfoJson = activeBill.optJSONObject("bills_info");
                if (billsInfoJson != null) {
                    final JSONObject billingCycleJson = billsInfoJson.optJSONObject("current_billing_cycle");
                    if (billingCycleJson != null) {
                        DateUtils.parseDate(billingCycleJson.optString("start_date"));
                        DateUtils.parseDate(billingCycleJson.optString("end_date"));
                    }
                    final JSONObject basicBillJson = billsInfoJson.optJSONObject("current_basic_bill");
                    if (basicBillJson != null) {
                        RateParser.parsePrice(basicBillJson.optJSONObject("price"));
                    }
                    DateUtils.parseDate(billsInfoJson.optString("activated_date"));
                    billsInfoJson.optInt("bill_processing_duration");
                    DateUtils.parseDate(billsInfoJson.optString("current_date"));
                    billsInfoJson.optBoolean("first_bill");
                    billsInfoJson.optString("bills_info_description");
                    billsInfoJson.optString("disclaimer_text");
                    final JSONObject extraJson = billsInfoJson.optJSONObject("current_extra");
                    if (extraJson != null) {
                        final JSONObject callsJson = extraJson.optJSONObject("calls");
                        if (callsJson != null) {
                            RateParser.parseUsage(callsJson);
                        }
                        final JSONObject dataJson = extraJson.optJSONObject("data");
                        if (dataJson != null) {
                            RateParser.parseUsage(dataJson);
                        }
                        final JSONObject smsJson = extraJson.optJSONObject("sms");
                        if (smsJson != null) {
                            RateParser.parseUsage(smsJson);
                        }
                    }
                }
                // Without a creditCap the branch ends here, whatever else the JSON contained.
                final CreditCap cap = creditCap;
                if (cap == null) {
                    return;
                }
                // The payment amount is formatted with the arguments true and 2 and inserted into
                // the confirmation message.
                final String amount = PriceFormatter.format(cap.paymentAmount, true, 2);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(amount, "amount");
                // Checking getActivity first keeps requireActivity from throwing on a detached
                // fragment; a finishing activity also gets no dialog.
                if (target.getActivity() != null && !target.requireActivity().isFinishing()) {
                    final CustomDialog.Builder builder = new CustomDialog.Builder();
                    builder.title = target.getString(R.string.paynow_dashboard_current_dialog_title);
                    builder.headerColor = R.color.ncl_toolbar_bg_color;
                    builder.titleColor = R.color.ncl_textColorPrimary;
                    builder.closeIcon = R.drawable.ic_close_dark;
                    builder.showClose = true;
                    builder.message = target.getString(R.string.pay_now_confirmation_message, amount);
                    builder.positiveText = target.getString(R.string.pay_now_confirmation_button_title);
                    builder.cancelable = true;
                    // The positive button runs DelayedAction kind 5 bound to the fragment, and the
                    // dialog can also be closed or cancelled without paying.
                    builder.positiveListener = new DelayedAction(target, 5);
                    builder.show(target.getContext());
                }
                return;
            }
            case 13: {
                final SendEmailTicketFragment target = (SendEmailTicketFragment) this.target;
                final File file = (File) o;
                final int defaultIndex = SendEmailTicketFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                // Both zendeskUrl and bearerToken must be set before a file arrives; either one
                // still null throws instead of starting the upload.
                final ActionViewModel viewModel = target.getViewModel();
                final String zendeskUrl = target.zendeskUrl;
                if (zendeskUrl == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("zendeskUrl");
                    throw null;
                }
                final String name = file.getName();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "file.name");
                final String bearerToken = target.bearerToken;
                if (bearerToken == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bearerToken");
                    throw null;
                }
                // The view model's load receives false and an UploadFile command built from the
                // URL, the file's name, the file and the token, in that order.
                viewModel.load(false, new ZendeskUploadViewModel.Command.UploadFile(zendeskUrl, name, file, bearerToken));
                return;
            }
            case 14: {
                final ZendeskUploadViewModel target = (ZendeskUploadViewModel) this.target;
                final Throwable throwable = (Throwable) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(throwable, "it");

                // Only an HttpException can carry a server error body; any other throwable leaves
                // errorBody null and ends as UiState.Error.
                Throwable httpThrowable;
                if (throwable instanceof HttpException) {
                    httpThrowable = throwable;
                }
                else {
                    httpThrowable = null;
                }
                final HttpException httpException = (HttpException) httpThrowable;
                String errorBody = null;
                // The labelled block lets a readable body break out past the reset below; every
                // other path inside an HttpException leaves errorBody null.
                readErrorBody:
                {
                    if (httpException != null) {
                        final Response<?> errorResponse = httpException.response();
                        if (errorResponse != null) {
                            final ResponseBody errorResponseBody = errorResponse.errorBody();
                            if (errorResponseBody != null) {
                                try {
                                    // string() consumes the body, so it is read only once; an
                                    // IOException is rethrown unchecked through sneakyThrow and
                                    // escapes accept instead of becoming an error state.
                                    errorBody = errorResponseBody.string();
                                } catch (IOException e) {
                                    throw sneakyThrow(e);
                                }
                                break readErrorBody;
                            }
                        }
                        errorBody = null;
                    }
                }
                // A readable body that parses as TicketDetailsResponse is reported as Success with
                // a RequestOutcome, so that HTTP failure counts as a finished request. An empty
                // body makes Gson return null, checkNotNullExpressionValue then throws inside the
                // try, and the catch falls back to UiState.Error with the original throwable.
                if (errorBody != null) {
                    try {
                        final TicketDetailsResponse ticketDetailsResponse = GsonInstrumentation.fromJson(new Gson(), errorBody, TicketDetailsResponse.class);
                        timber.log.Timber.e(" Inside ERROR_VERIFICATION_FAILED", new Object[0]);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ticketDetailsResponse, "ticketDetailsResponse");
                        final ZendeskUploadViewModel.Outcome.RequestOutcome requestOutcome = new ZendeskUploadViewModel.Outcome.RequestOutcome(ticketDetailsResponse);
                        target.mutableState.setValue(new ActionViewModel.UiState.Success<>(requestOutcome));
                    }
                    catch (Exception ex) {
                        target.mutableState.setValue(new ActionViewModel.UiState.Error(throwable));
                    }
                }
                else {
                    target.mutableState.setValue(new ActionViewModel.UiState.Error(throwable));
                }
                return;
            }
            case 15: {
                final SphereOrderViewModel target = (SphereOrderViewModel) this.target;
                final Throwable throwable = (Throwable) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(throwable, "it");
                // The view model's own onError decides how the failure is shown.
                target.onError(throwable);
                return;
            }
            case 16: {
                final OnboardingViewModel target = (OnboardingViewModel) this.target;
                final Throwable throwable = (Throwable) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(throwable, "it");
                target.onError(throwable);
                return;
            }
            case 17: {
                final DetailsViewModel target = (DetailsViewModel) this.target;
                final Throwable throwable = (Throwable) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(throwable, "it");
                // Same error state shape as kinds 11 and 14, built from the unchanged throwable.
                target.mutableState.setValue(new ActionViewModel.UiState.Error(throwable));
                return;
            }
            case 18: {
                final NpsLeaveSurveyDialog target = ((NpsLeaveSurveyDialog) this.target);
                final Boolean quit = (Boolean) o;
                final int defaultCode = NpsLeaveSurveyDialog.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                // Only a true value acts, and false or null leaves the dialog open. The QUIT state
                // is stored before the dialog closes.
                if (quit != null && quit) {
                    target.getViewModel().updateSurveyState(SurveyState.QUIT.getValue());
                    target.closeDialog();
                    return;
                }
                return;
            }
            case 19: {
                final ManualDiagnosisFragment target = (ManualDiagnosisFragment) this.target;
                final Integer viewId = (Integer) o;
                final int defaultFlag = ManualDiagnosisFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewId, "id");
                // Unboxing a null id would throw, but the checkNotNullExpressionValue call above
                // throws first.
                final int intValue = viewId;
                // Records a click on the emitted view id, tagged with the manual-diagnosis page id
                // as a one-element list.
                Instrumentation.trackResource(Instrumentation.instance, intValue, ViewIdentifierType.uuid, UserAction.click, null, DashboardUtils.singletonListOf(R.string.manual_diagnosis_page_id), null, 40);
                return;
            }
            case 20: {
                final SettingsViewModel target = (SettingsViewModel) this.target;
                final SettingsViewModel.ViewEvent event = (SettingsViewModel.ViewEvent) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                // Relays every settings view event to the view model's subject, so its subscribers
                // receive the events in emission order.
                target.eventSubject.onNext(event);
                return;
            }
            // Unlike the other branches there is no null check on target, so a null target fails
            // with NullPointerException at the call.
            case 21: {
                ((SphereCardOrderViewModelV2) this.target).onOrderResult((SphereOrder) o);
                return;
            }
            case 22: {
                final ErrorHandler errorHandler = (ErrorHandler) this.target;
                final Throwable throwable = (Throwable) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorHandler, "this$0");
                // The throwable is pushed on as a normal item of errorSubject rather than as a
                // terminal error.
                errorHandler.errorSubject.onNext(throwable);
                return;
            }
            case 23: {
                final VouchersFragment target = (VouchersFragment) this.target;
                final Integer visibility = (Integer) o;
                final int defaultValue = VouchersFragment.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                // A null visibility is ignored; any other value is passed straight to
                // setVisibility, so it must be View.VISIBLE, View.INVISIBLE or View.GONE.
                if (visibility == null) {
                    return;
                }
                final int intValue = visibility;
                final TextView noVoucherTextView = target.noVoucherText;
                if (noVoucherTextView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("noVoucherTextView");
                    throw null;
                }
                noVoucherTextView.setVisibility(intValue);
                return;
            }
            // Any kind without a case lands here, so each new kind needs its own case added above.
            default: {
                throw new IllegalStateException();
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the checked exception propagates as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
