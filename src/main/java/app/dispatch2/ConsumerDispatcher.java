/*
 * Routes values from RxJava streams to one of twenty-three screen or view-model handlers. The
 * constructor fixes a target object and an integer kind, and each accept call casts the target and
 * the incoming value to the types that kind expects, then runs that handler. Both fields are
 * final, so one instance serves a single handler for its whole life, and an unknown kind throws
 * IllegalStateException. Any throwable raised while handling, including the checked IOException
 * from reading an HTTP error body, is rethrown unchanged through sneakyThrow. The caller must pair
 * target, kind and stream type correctly, because a mismatch only shows up as a ClassCastException
 * inside accept.
 */
package app.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import app.analytics.actions.ActionTracker;
import app.analytics.vas.VasAnalytics;
import app.asset.QuiltDataSource;
import app.balance.viewmodel.BalanceViewModel;
import app.boost.BoostAddonItem;
import app.callbacks.LikedArticlesViewModel;
import app.shop.PurchaseViewModel;
import errors.ErrorHandler;
import content.ContentViewModel;
import ui.faq.FaqViewModel;
import app.faq.model.FaqQuiltResponse;
import app.feedback.TicketsViewModel;
import app.handlers.ChangePinViewModel;
import app.insurance.data.CredentialsPreferences;
import app.instrumentation.Instrumentation;
import app.login.LoginViewModel;
import app.plans.DiscountAddonItem;
import app.plans.viewmodel.FamilyPlanOrderViewModel;
import app.planupgrade2.ErrorResponse;
import app.planupgrade2.PlanUpgradeError;
import app.quilt2.SanitizedQuiltResponse;
import app.settings2.MarketingSettingsViewModel;
import app.util.AppUtils;
import app.viewmodel.base.ActionViewModel;
import app.webview.BasicAuthParam;
import app.webview.WebViewConfig;
import com.alsabex.api.model.account.DataScreenGroupModel;
import com.alsabex.api.model.account.DataScreenModel;
import com.alsabex.api.model.common.Action;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.modules.login.api.model.login.Token;
import com.alsabex.selfcare.dashboard.telco.view.dialog.OptInSuccessDialog;
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.CustomDialog;
import com.alsabex.selfcare.ui.fragment.CirclesZeroUpgradeFragment;
import com.alsabex.selfcare.util.webview.WebViewActivity;
import com.alsabex.selfcare.util.webview.WebViewFragment;
import com.alsabex.selfcare.v2.dashboard.DashboardFragment;
import com.alsabex.selfcare.v2.faq.view.ContactUsFragment;
import com.alsabex.selfcare.v2.faq.view.SectionsFragment;
import com.alsabex.selfcare.v2.insurancev2.InsuranceV2Fragment;
import com.alsabex.selfcare.v2.login.emailverif.EmailVerificationViewModel;
import com.alsabex.selfcare.v2.quiltEnums.QuiltWidgets;
import com.alsabex.selfcare.v2.referrals.ReferralsFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.model.NetworkDiagnosisResults;
import com.alsabex.selfcare.v2.reportnetworkissues.view.ReportDiagnosisFragment;
import com.alsabex.selfcare.v2.ralnenor.view.name.RalneNorLabelViewModel;
import com.alsabex.selfcare.v2.sphere.service.model.Card;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import liked.events.LikedEventsDataModel;

import offersviewmodel.ObveNexViewModel;

import okhttp3.ResponseBody;

import profile2.ProfileResponse;

import retrofit2.HttpException;
import retrofit2.Response;

import billing.SphereBillingViewModel;
import sphere.order.RebuyViewModel;

/* Shared consumer for many screens; "kind" selects which callback runs against "target". */
public final class ConsumerDispatcher implements io.reactivex.functions.Consumer {
    /**
     * Chooses the branch in accept; only 0 to 22 are handled.
     */
    public final int kind;
    /**
     * Object the chosen handler acts on; its runtime class must be exactly the type cast in that
     * kind's branch.
     */
    public final Object target;

    /**
     * Stores both values without checks; a null target fails only when accept runs, at the Kotlin
     * null check, which throws NullPointerException.
     */
    public ConsumerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    // Shares the given image Uri to Instagram and then closes the dialog;
                    // FunctionDispatcher kind 0 produces a Uri of this kind.
                    OptInSuccessDialog optInSuccessDialog = (OptInSuccessDialog) this.target;
                    Uri uri = (Uri) obj;
                    int i4 = OptInSuccessDialog.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optInSuccessDialog, "this$0");
                    // requireContext throws IllegalStateException when the dialog is not attached,
                    // so the share has to happen before dismiss detaches it.
                    Context context = optInSuccessDialog.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "it");
                    AppUtils.shareImageToInstagram(context, uri);
                    optInSuccessDialog.dismiss();
                    return;
                case 1:
                    // Publishes a liked-articles group as search results, turning null parts into
                    // empty ones: a group whose title and list are both null posts a model with
                    // title "" and an empty ArrayList.
                    LikedArticlesViewModel likedArticlesViewModel = (LikedArticlesViewModel) this.target;
                    DataScreenGroupModel dataScreenGroupModel = (DataScreenGroupModel) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(likedArticlesViewModel, "this$0");
                    MutableLiveData<LikedEventsDataModel> searchResultsData = likedArticlesViewModel.getSearchResults();
                    String groupTitle = dataScreenGroupModel.title;
                    if (groupTitle == null) {
                        groupTitle = "";
                    }
                    List<DataScreenModel> groupItems = dataScreenGroupModel.mDataScreenModelList;
                    // setValue is LiveData's main-thread setter, so this handler must run on the
                    // main thread, unlike case 7, which uses postValue.
                    searchResultsData.setValue(new LikedEventsDataModel(groupTitle, kotlin.jvm.internal.TypeIntrinsics.asMutableList(groupItems == null ? new ArrayList() : groupItems)));
                    return;
                case 2:
                    // Hands the stream error to the handler's onError unchanged.
                    ErrorHandler errorHandlingViewModel = (ErrorHandler) this.target;
                    Throwable th = (Throwable) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorHandlingViewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(th, "it");
                    errorHandlingViewModel.onError(th);
                    return;
                case 3:
                    // The Disposable itself is ignored; its arrival only serves as the signal to
                    // make the balance view visible.
                    BalanceViewModel balanceViewModel = (BalanceViewModel) this.target;
                    io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(balanceViewModel, "this$0");
                    balanceViewModel.visibility.set(View.VISIBLE);
                    return;
                case 4:
                    // Resets the timer LiveData to 0 when the Disposable arrives; the Disposable
                    // is not used.
                    CirclesInfiniteViewModel circlesInfiniteViewModel = (CirclesInfiniteViewModel) this.target;
                    io.reactivex.disposables.Disposable disposable2 = (io.reactivex.disposables.Disposable) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(circlesInfiniteViewModel, "this$0");
                    circlesInfiniteViewModel.timerValue.setValue(0);
                    return;
                case 5:
                    // Passes loaded content data to the view model; a null value fails the Kotlin
                    // null check first.
                    ContentViewModel contentViewModel = (ContentViewModel) this.target;
                    contentmodel.ContentData data = (contentmodel.ContentData) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentViewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "it");
                    contentViewModel.onDataLoaded(data);
                    return;
                case 6:
                    // Handles a failed plan upgrade. It clears the submitting flag and swaps the
                    // progress layout back to the content, and only for an HttpException with a
                    // non-empty error body does it also show an error dialog.
                    CirclesZeroUpgradeFragment circlesZeroUpgradeFragment = (CirclesZeroUpgradeFragment) this.target;
                    Throwable th2 = (Throwable) obj;
                    CirclesZeroUpgradeFragment.Companion circlesZeroUpgradeFragment2 = CirclesZeroUpgradeFragment.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(circlesZeroUpgradeFragment, "this$0");
                    circlesZeroUpgradeFragment.submitting = false;
                    CirclesZeroUpgradeFragment.UpgradeViewHolder upgradeViewHolder = circlesZeroUpgradeFragment.mItemHolder;
                    // mItemHolder is a late-initialised holder; if it was never set, reading it
                    // throws UninitializedPropertyAccessException naming the property.
                    if (upgradeViewHolder == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mItemHolder");
                        throw null;
                    }
                    upgradeViewHolder.upgradingLayout.setVisibility(View.GONE);
                    CirclesZeroUpgradeFragment.UpgradeViewHolder upgradeViewHolder2 = circlesZeroUpgradeFragment.mItemHolder;
                    if (upgradeViewHolder2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mItemHolder");
                        throw null;
                    }
                    upgradeViewHolder2.content.setVisibility(View.VISIBLE);
                    // Errors that are not HttpException only restore the UI; no dialog is shown.
                    if (th2 instanceof HttpException) {
                        Response response = ((HttpException) th2).response();
                        ResponseBody errorBody;
                        String errorJson;
                        // A missing response or a missing error body leaves errorJson null, which
                        // skips the dialog.
                        if (response == null || (errorBody = response.errorBody()) == null) {
                            errorJson = null;
                        } else {
                            // OkHttp lets a ResponseBody be read only once, so the text is kept in
                            // errorJson and parsed from there.
                            errorJson = errorBody.string();
                        }
                        // Both a null and an empty error text skip the dialog; otherwise the text
                        // is parsed with Gson as a PlanUpgradeError.
                        if (!(errorJson == null || errorJson.length() == 0)) {
                            PlanUpgradeError planUpgradeError = GsonInstrumentation.fromJson(new Gson(), errorJson, PlanUpgradeError.class);
                            CustomDialog.Builder builder = new CustomDialog.Builder();
                            builder.cancelable = true;
                            ErrorResponse error = planUpgradeError.getError();
                            // The title prefers the error description and falls back to the
                            // message. For example, with description null and message "Limit
                            // reached", both title and message become "Limit reached".
                            builder.title = error != null ? error.getDescription() : null;
                            if (builder.title == null) {
                                ErrorResponse error2 = planUpgradeError.getError();
                                builder.title = error2 != null ? error2.getMessage() : null;
                            }
                            ErrorResponse error3 = planUpgradeError.getError();
                            builder.message = error3 != null ? error3.getMessage() : null;
                            builder.positiveText = circlesZeroUpgradeFragment.getString(R.string.ok);
                            builder.show(circlesZeroUpgradeFragment.getContext());
                        }
                    }
                    return;
                case 7:
                    FaqViewModel faqViewModel = (FaqViewModel) this.target;
                    // Publishes the FAQ quilt response, then sends each widget's content to the
                    // LiveData that matches the widget's type.
                    FaqQuiltResponse quiltResponse = (FaqQuiltResponse) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(faqViewModel, "this$0");
                    // postValue may be called from any thread. If several values are posted before
                    // the main thread runs, only the last is delivered, so two LIST widgets in one
                    // response leave just the second list.
                    faqViewModel.quiltResponse.postValue(quiltResponse);
                    Iterable widgets;
                    // A null response is still posted as null; a null response or a null widget
                    // list stops here, leaving the toolbar, list and bottom-sticky data untouched.
                    if (quiltResponse == null || (widgets = quiltResponse.getWidgets()) == null) {
                        return;
                    }
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(widgets, 10));
                    for (FaqQuiltResponse.Widget widget : (Iterable<FaqQuiltResponse.Widget>) widgets) {
                        // Types are compared with the QuiltWidgets values through a null-safe
                        // equality check, so widgets with a null or unknown type are skipped.
                        String type = widget.getType();
                        if (kotlin.jvm.internal.Intrinsics.areEqual(type, QuiltWidgets.PAGE_TOOL_BAR.getValue())) {
                            faqViewModel.toolbar.postValue(widget.getToolbar());
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(type, QuiltWidgets.LIST.getValue())) {
                            faqViewModel.listItems.postValue(widget.getItems());
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(type, QuiltWidgets.BOTTOM_STICKY.getValue())) {
                            MutableLiveData<FaqQuiltResponse.Item> bottomSticky = faqViewModel.bottomSticky;
                            List<FaqQuiltResponse.Item> items = widget.getItems();
                            // The bottom sticky takes only the first item, and null when the item
                            // list is null or empty.
                            bottomSticky.postValue(items != null ? CollectionsKt.firstOrNull(items) : null);
                        }
                        arrayList.add(kotlin.Unit.INSTANCE);
                    }
                    return;
                case 8:
                    // Opens the discount add-on bottom sheet for the emitted boost item and keeps
                    // it in the fragment's bottomSheetDialog field.
                    DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                    BoostAddonItem boostAddonItem = (BoostAddonItem) obj;
                    boolean z2 = DashboardFragment.sDebugEnabled;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                    Context requireContext = dashboardFragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // Throws NullPointerException if the stream emits a null item, before any
                    // sheet is built.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(boostAddonItem);
                    PurchaseViewModel apiViewModel = dashboardFragment.getPurchaseViewModel();
                    VasAnalytics vasAnalytics = dashboardFragment.getVasAnalytics();
                    DiscountAddonItem discountAddonItem = new DiscountAddonItem(requireContext, boostAddonItem, apiViewModel, vasAnalytics);
                    // The sheet is stored before show, so the fragment already holds it when it
                    // appears.
                    dashboardFragment.bottomSheetDialog = discountAddonItem;
                    discountAddonItem.show();
                    return;
                case 9:
                    // Maps a quilt load result to the order view model's UI state: Success becomes
                    // an OrderSummaryLoaded result carrying the sanitised response.
                    FamilyPlanOrderViewModel familyPlanOrderViewModel = (FamilyPlanOrderViewModel) this.target;
                    QuiltDataSource.QuiltResult quiltResult = (QuiltDataSource.QuiltResult) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(familyPlanOrderViewModel, "this$0");
                    if (quiltResult instanceof QuiltDataSource.QuiltResult.Success) {
                        SanitizedQuiltResponse sanitizedQuiltResponse = ((QuiltDataSource.QuiltResult.Success) quiltResult).getResponse();
                        familyPlanOrderViewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(new FamilyPlanOrderViewModel.FamilyPlanOrderResult.OrderSummaryLoaded(sanitizedQuiltResponse)));
                        return;
                    } else {
                        // Every other result becomes an Error state whose Throwable message is the
                        // result's toString text.
                        familyPlanOrderViewModel.mutableState.setValue(new ActionViewModel.UiState.Error(new Throwable(quiltResult.toString())));
                        return;
                    }
                case 10:
                    // Opens the Contact Us screen when the stream emits. Only a null value is
                    // skipped, because the Boolean's value is read but not tested, so both true
                    // and false open the screen.
                    SectionsFragment sectionsFragment = (SectionsFragment) this.target;
                    Boolean valueOf = (Boolean) obj;
                    int i5 = SectionsFragment.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sectionsFragment, "this$0");
                    if (valueOf != null) {
                        valueOf.booleanValue();
                        Fragment contactUsFragment = new ContactUsFragment();
                        contactUsFragment.setArguments(null);
                        FragmentActivity activity = sectionsFragment.getActivity();
                        // With no attached activity, or no fragment manager, nothing is opened.
                        if (activity != null) {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                                // The new fragment is added on top of the activity's
                                // help_root_container rather than replacing it, and the back-stack
                                // entry lets Back remove it.
                                backStackRecord.add(R.id.help_root_container, contactUsFragment, "ContactUsFragment");
                                backStackRecord.addToBackStack("ContactUsFragment");
                                // commitAllowingStateLoss does not throw after the activity has
                                // saved its state, but then the transaction may be lost if the
                                // activity is recreated.
                                backStackRecord.commitAllowingStateLoss();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                case 11:
                    // Any tickets error, whatever its type, emits true on the retry events
                    // subject.
                    TicketsViewModel ticketsViewModel = (TicketsViewModel) this.target;
                    Throwable th3 = (Throwable) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketsViewModel, "this$0");
                    ticketsViewModel.getRetryEvents().onNext(Boolean.TRUE);
                    return;
                case 12:
                    // Opens an insurance action in an embedded web view when WebViewActivity can
                    // build an intent for it; otherwise the action is passed to an ActionTracker
                    // host.
                    InsuranceV2Fragment insuranceV2Fragment = (InsuranceV2Fragment) this.target;
                    Action action = (Action) obj;
                    int i6 = InsuranceV2Fragment.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(insuranceV2Fragment, "this$0");
                    Context requireContext2 = insuranceV2Fragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    Intent intent = WebViewActivity.createIntent(requireContext2, action);
                    if (intent != null) {
                        // Forces pull-to-refresh off and an empty title on the intent before its
                        // extras are read back, so the config always gets false and "" for these
                        // two.
                        intent.putExtra("enablePullToReferesh", false).putExtra("x-title", "");
                        String stringExtra4 = intent.getStringExtra("x-url");
                        String stringExtra5 = intent.getStringExtra("x-title");
                        String stringExtra6 = intent.getStringExtra("exit_url");
                        BasicAuthParam basicAuthParam2 = (BasicAuthParam) intent.getParcelableExtra("x-basic-auth");
                        boolean booleanExtra2 = intent.getBooleanExtra("should_instrument_urls", false);
                        // The true default applies only when the extra is missing, which cannot
                        // happen here because it was set just above.
                        boolean booleanExtra3 = intent.getBooleanExtra("enablePullToReferesh", true);
                        boolean booleanExtra4 = intent.getBooleanExtra("x-use-xauth", false);
                        WebViewConfig webViewConfig = new WebViewConfig(stringExtra4, stringExtra5, stringExtra6, basicAuthParam2, booleanExtra2, booleanExtra3, booleanExtra4);
                        Fragment webViewFragment = new WebViewFragment();
                        Bundle bundle = new Bundle();
                        // The fragment reads its whole setup from the parcelable WebViewConfig
                        // stored under the key "x-config".
                        bundle.putParcelable("x-config", webViewConfig);
                        webViewFragment.setArguments(bundle);
                        FragmentManager parentFragmentManager = insuranceV2Fragment.getParentFragmentManager();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
                        FragmentTransaction backStackRecord2 = parentFragmentManager.beginTransaction();
                        // The four values are enter, exit, pop-enter and pop-exit animations; 0
                        // gives no animation when the fragment returns on Back.
                        backStackRecord2.setCustomAnimations(R.anim.gla_slide_in_right_to_left_delay_150, R.anim.gla_slide_out_right_to_left_delay_150, 0, R.anim.gla_slide_out_right_to_left_delay_150);
                        backStackRecord2.add(R.id.help_root_container, webViewFragment, "WebViewFragment");
                        backStackRecord2.addToBackStack("WebViewFragment");
                        // Plain commit, unlike case 10, throws IllegalStateException if the
                        // fragment manager has already saved its state.
                        backStackRecord2.commit();
                        return;
                    }
                    Context context2 = insuranceV2Fragment.getContext();
                    ActionTracker actionTracker = null;
                    // The fallback works only when the fragment's context implements
                    // ActionTracker; otherwise the action is dropped without feedback.
                    if (context2 instanceof ActionTracker) {
                        actionTracker = (ActionTracker) context2;
                    }
                    if (actionTracker != null) {
                        actionTracker.track(action, null);
                        return;
                    }
                    return;
                case 13:
                    // Finishes an auth step. It writes the new auth id into the token at the
                    // current index, sets the state to Success(Idle) and starts a session from the
                    // Timed value's time and the stored OTP.
                    LoginViewModel loginViewModel = (LoginViewModel) this.target;
                    io.reactivex.schedulers.Timed timedResp = (io.reactivex.schedulers.Timed) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                    Object value = timedResp.value();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "timedResp.value()");
                    Token.Auth auth = (Token.Auth) value;
                    // authTokens.get throws if getCurrentIndex is outside the list, and that
                    // happens before any state changes.
                    loginViewModel.authTokens.get(loginViewModel.getCurrentIndex()).setAuthId(auth.getAuthId());
                    LoginViewModel.LoginState.Idle idle = LoginViewModel.LoginState.Idle.INSTANCE;
                    loginViewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(idle));
                    loginViewModel.sessionManager.startSession(timedResp.time(), loginViewModel.otp);
                    return;
                case 14:
                    // Hides the progress indicator before publishing the verified value as a
                    // Success state, so observers see the loading end first.
                    EmailVerificationViewModel emailVerificationViewModel = (EmailVerificationViewModel) this.target;
                    String verifiedValue = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emailVerificationViewModel, "this$0");
                    emailVerificationViewModel.progressVisible.setValue(Boolean.FALSE);
                    MutableLiveData<EmailVerificationViewModel.UiState> stateData = emailVerificationViewModel.state;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(verifiedValue, "it");
                    stateData.setValue(new EmailVerificationViewModel.UiState.Success(verifiedValue));
                    return;
                case 15:
                    // Replays the rise-up layout animation on the referrals list when the
                    // Disposable arrives; the Disposable itself is ignored.
                    ReferralsFragment referralsFragment = (ReferralsFragment) this.target;
                    io.reactivex.disposables.Disposable disposable3 = (io.reactivex.disposables.Disposable) obj;
                    int i7 = ReferralsFragment.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(referralsFragment, "this$0");
                    ViewGroup viewGroup = referralsFragment.referralsList;
                    if (viewGroup != null) {
                        viewGroup.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(viewGroup.getContext(), R.anim.layout_animation_rise_up));
                        // scheduleLayoutAnimation only marks the animation to run on the group's
                        // next layout pass.
                        viewGroup.scheduleLayoutAnimation();
                        return;
                    } else {
                        // A referralsList that was never set throws
                        // UninitializedPropertyAccessException instead of skipping the animation.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("referralsList");
                        throw null;
                    }
                case 16:
                    // Sends speed-test results to instrumentation, tagged with the normalised
                    // phone number taken from the fragment's credentials preferences.
                    ReportDiagnosisFragment reportDiagnosisFragment = (ReportDiagnosisFragment) this.target;
                    NetworkDiagnosisResults networkDiagnosisResults = (NetworkDiagnosisResults) obj;
                    int i8 = ReportDiagnosisFragment.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reportDiagnosisFragment, "this$0");
                    Instrumentation.INSTANCE.trackResource(R.string.speed_test_results, ViewIdentifierType.uuid, UserAction.speedTest, null, null, networkDiagnosisResults.toTrackingData(((CredentialsPreferences) reportDiagnosisFragment.preferences.getValue()).getNormalizedPhoneNumber()));
                    return;
                case 17:
                    // Hands the label error to the view model's onError unchanged.
                    RalneNorLabelViewModel ralneNorLabelViewModel = (RalneNorLabelViewModel) this.target;
                    Throwable th4 = (Throwable) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralneNorLabelViewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(th4, "it");
                    ralneNorLabelViewModel.onError(th4);
                    return;
                case 18:
                    // Turns the marketing settings loading state off when the Disposable arrives;
                    // the Disposable is not used.
                    MarketingSettingsViewModel settingsViewModel2 = (MarketingSettingsViewModel) this.target;
                    io.reactivex.disposables.Disposable disposable4 = (io.reactivex.disposables.Disposable) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsViewModel2, "this$0");
                    settingsViewModel2.setLoadingState(false);
                    return;
                case 19:
                    // On any offers error, posts false to the loading LiveData; the error itself
                    // is not inspected.
                    ObveNexViewModel offersViewModel2 = (ObveNexViewModel) this.target;
                    Throwable th5 = (Throwable) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offersViewModel2, "this$0");
                    offersViewModel2.getLoading().postValue(Boolean.FALSE);
                    return;
                case 20:
                    // Hands the billing error to the view model's onError unchanged.
                    SphereBillingViewModel sphereBillingViewModel = (SphereBillingViewModel) this.target;
                    Throwable th6 = (Throwable) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereBillingViewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(th6, "it");
                    sphereBillingViewModel.onError(th6);
                    return;
                case 21:
                    // Builds the rebuy payment display from the profile. Null payment details
                    // change nothing. Otherwise the icon URL and a masked card number go into the
                    // payment form and into a new PaymentState, each defaulting to "" when
                    // missing.
                    RebuyViewModel rebuyViewModel = (RebuyViewModel) this.target;
                    ProfileResponse profileResponse = (ProfileResponse) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rebuyViewModel, "this$0");
                    ProfileResponse.PaymentDetails paymentDetails = profileResponse.getPaymentDetails();
                    if (paymentDetails != null) {
                        ProfileResponse.PaymentData paymentData = paymentDetails.getPaymentData();
                        String iconUrl;
                        if (paymentData != null && (iconUrl = paymentData.getIconUrl()) != null) {
                            rebuyViewModel.paymentForm.setRefreshToken(iconUrl);
                        } else {
                            iconUrl = "";
                        }
                        String cardNumber = "";
                        ProfileResponse.PaymentData paymentData2 = paymentDetails.getPaymentData();
                        if (paymentData2 != null) {
                            String lastFourDigits = paymentData2.getLastFourDigits();
                            if (lastFourDigits != null) {
                                // Only the last four digits are shown: "1234" becomes "xxxx xxxx
                                // xxxx 1234".
                                String maskedNumber = "xxxx xxxx xxxx " + lastFourDigits;
                                rebuyViewModel.paymentForm.setAccessToken(maskedNumber);
                                cardNumber = maskedNumber;
                            }
                        }
                        ((MutableLiveData) rebuyViewModel.paymentState).setValue(new RebuyViewModel.PaymentState(iconUrl, cardNumber));
                        return;
                    }
                    return;
                case 22:
                    ChangePinViewModel changePinViewModel = (ChangePinViewModel) this.target;
                    // Wraps the loaded card in a CardReady state for the PIN-change view model; a
                    // null card fails the Kotlin null check first.
                    Card card = (Card) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(changePinViewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(card, "it");
                    changePinViewModel.onDataLoaded(new ChangePinViewModel.PinState.CardReady(card));
                    return;
                default:
                    // Reached only when kind is outside 0 to 22.
                    throw new IllegalStateException();
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so its return value is never used; the throw keyword only
            // satisfies Java's flow rules.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as reading the error body) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at run time, so the original throwable propagates as it is,
        // even a checked exception that accept does not declare.
        throw (T) thrown;
    }
}
