/*
 * Runs one of fourteen click actions, chosen by kind, on the object captured as target, whose type
 * must match the cast in that kind's branch. Most branches forward to a method of a screen,
 * adapter or view holder: retrying, closing, navigating through a fragment factory, pushing events
 * into a view model, or returning a result from the signature screen. Kind 0 is the longest path.
 * It gathers the policy holder's details and encodes a stored image as base64. It then hands both
 * to ResultMapper with kind 0, so the payment request runs on the io scheduler and its result is
 * delivered on the main thread. Every throwable raised inside onClick, checked or not, leaves it
 * unchanged through rethrow.
 */
package app.listeners;

import app.article.ui.DispatchingCallback;
import bills.ui.BillsAdapter;
import browser.BrowserUtils;
import app.callbacks3.MultiResultCallback;
import kotlin.collections.CollectionsKt;
import app.observer.ResultConsumer2;
import viewmodel.ReportNetworkIssuesViewModel;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.eventbooking.EventSeatMap;
import insurance.PolicyRequest;
import kotlin.jvm.internal.Intrinsics;
import app.login.LoginBackClickListener;
import app.insurance.model.InsuranceSummaryData;
import app.map.FragmentFactory;
import app.insurance.data.CredentialsPreferences;
import app.insurance.data.UserPreferences;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import rollover.RolloverHost;
import app.splash.ResultFinishRunnable;
import app.soltavia.views.CategorySelectListener;
import help.HelpCenter;
import kotlin.text.StringsKt;
import app.instrumentation.Instrumentation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PathMeasure;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceSummaryScreen;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventCategorySectionView;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.UnlimitedRollOverFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.contacts.adapter.ContactsBroadcastAdapter;
import com.alsabex.selfcare.ui.dialog.CurrentBillPayDialog;
import com.alsabex.selfcare.ui.signature.SignatureActivity;
import com.alsabex.selfcare.unlimiteddata.rollover.model.pojo.UnlimitedDataRollOverResponse;
import com.alsabex.selfcare.v2.consent.ConsentWebviewFragment;
import com.alsabex.selfcare.v2.login.LoginSignupMVVMFragment;
import com.alsabex.selfcare.v2.main.onboarding.view.OnboardingGuidesDialog;
import com.alsabex.selfcare.v2.reportnetworkissues.view.ManualDiagnosisFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.sphere.view.passport.rebuy.RebuyOrderDetailsFragment;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleObserveOn;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Objects;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 12 select their own branch; any other value, including a negative one, runs the
     * help-center branch.
     */
    public final int kind;
    public final Object target;

    public ViewClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            switch (this.kind) {
                case 0:
                    InsuranceSummaryScreen insuranceSummaryScreen = (InsuranceSummaryScreen) this.target;
                    int i = InsuranceSummaryScreen.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(insuranceSummaryScreen, "this$0");
                    // Holder details come from several places: phone number from stored
                    // credentials; name, birth date and address from the payment service; email
                    // and nric from summaryData. When summaryData is null, email and nric are left
                    // null.
                    String fullPhoneNumber = new CredentialsPreferences(insuranceSummaryScreen.getAppContext()).getFullPhoneNumber();
                    String holderName = insuranceSummaryScreen.getPaymentService().getFullName();
                    InsuranceSummaryData insuranceSummary = insuranceSummaryScreen.summaryData;
                    String holderEmail = insuranceSummary != null ? insuranceSummary.mailId : null;
                    String holderBirthDate = insuranceSummaryScreen.getPaymentService().getDateOfBirth();
                    String holderAddress = insuranceSummaryScreen.getPaymentService().getAddress();
                    // Gender is "m" only when the stored string equals the localized male label.
                    // Any other value, including a missing one read as "", becomes "f".
                    String gender = Intrinsics.areEqual(((UserPreferences) insuranceSummaryScreen.accountManager.getValue()).getPreferences().getString("gender", ""), insuranceSummaryScreen.getString(R.string.gender_male)) ? "m" : "f";
                    InsuranceSummaryData insuranceSummary2 = insuranceSummaryScreen.summaryData;
                    PolicyRequest.PolicyHolder policyHolder = new PolicyRequest.PolicyHolder(fullPhoneNumber, holderName, holderEmail, holderBirthDate, gender, holderAddress, insuranceSummary2 != null ? insuranceSummary2.nric : null, "");
                    InsuranceSummaryData insuranceSummary3 = insuranceSummaryScreen.summaryData;
                    Uri uri = insuranceSummary3 != null ? insuranceSummary3.imeiImageUri : null;
                    // Throws NullPointerException when there is no summary or no image uri, before
                    // any image is read.
                    Intrinsics.checkNotNull(uri);
                    Activity activity = insuranceSummaryScreen.getActivity();
                    // getBitmap declares IOException. That checked exception reaches the outer
                    // catch and leaves onClick through rethrow. A fragment without an activity
                    // passes a null content resolver here.
                    Bitmap bitmap2 = MediaStore.Images.Media.getBitmap(activity != null ? activity.getContentResolver() : null, uri);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality of 100 has no effect on the output.
                    bitmap2.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    // Base64.NO_WRAP, so the string has no line breaks. Decoding,
                    // compressing and encoding all run synchronously on the click thread before
                    // the Single exists.
                    Single encoded = Single.just(Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP));
                    // With kind 0, ResultMapper builds the PolicyRequest from the holder and the
                    // encoded image and returns the payment call, which SingleFlatMap then
                    // subscribes to.
                    ResultMapper resultMapper = new ResultMapper(policyHolder, insuranceSummaryScreen, 0);
                    // subscribeOn moves the flatMap, and so the payment call, onto the io
                    // scheduler. The observeOn below brings the result back to the main thread for
                    // the callbacks.
                    Single mapped = new SingleFlatMap<>(encoded, resultMapper).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    SingleSource observed = new SingleObserveOn<>(mapped, scheduler);
                    // ResultConsumer2 is attached through doOnSubscribe, so it runs when the chain
                    // is subscribed, before any result arrives. Success goes to
                    // MultiResultCallback and errors go to DispatchingCallback.
                    ResultConsumer2 resultConsumer = new ResultConsumer2(insuranceSummaryScreen, 5);
                    MultiResultCallback successCallback = new MultiResultCallback(insuranceSummaryScreen, 5);
                    DispatchingCallback errorCallback = new DispatchingCallback(insuranceSummaryScreen, 3);
                    ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver<>(successCallback, errorCallback);
                    Objects.requireNonNull(consumerSingleObserver, "observer is null");
                    // Subscribes with the same failure handling as Single.subscribe.
                    try {
                        new io.reactivex.internal.operators.single.SingleDoOnSubscribe<>(observed, resultConsumer).subscribe(consumerSingleObserver);
                        return;
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        // throwIfFatal rethrows JVM-fatal errors such as VirtualMachineError as
                        // they are. Any other failure is wrapped in a NullPointerException that
                        // keeps the original as its cause.
                        Exceptions.throwIfFatal(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                case 1:
                    EventCategorySectionView eventCategorySectionView = (EventCategorySectionView) this.target;
                    int i10 = EventCategorySectionView.NO_VALUE;
                    Intrinsics.checkNotNullParameter(eventCategorySectionView, "this$0");
                    EventSeatMap categories = eventCategorySectionView.categories;
                    // Without a loaded seat map the click does nothing.
                    if (categories != null) {
                        Iterable<EventSeatMap.Category> iterable = categories.getCategories();
                        // collectionSizeOrDefault takes the size when the categories are a
                        // Collection and 10 otherwise, used only as the starting capacity.
                        ArrayList<EventCategorySectionView.CategoryItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (EventSeatMap.Category category : iterable) {
                            items.add(new EventCategorySectionView.CategoryItem(category.getName(), category.getId()));
                        }
                        // Items keep the seat map's category order, and the listener is given both
                        // the view and the seat map.
                        eventCategorySectionView.showCategoryDialog(items, new app.soltavia.views.SeatMapSelectListener(eventCategorySectionView, categories));
                    }
                    return;
                case 2:
                    UnlimitedRollOverFragment unlimitedRollOverFragment = (UnlimitedRollOverFragment) this.target;
                    int i2 = UnlimitedRollOverFragment.NO_VALUE;
                    Intrinsics.checkNotNullParameter(unlimitedRollOverFragment, "this$0");
                    Bundle bundle2 = new Bundle();
                    UnlimitedDataRollOverResponse.PopupInfo popupInfo = null;
                    // popupInfo stays null when the rollover data or its popup is missing. The
                    // null is still stored under POPUP_INFO, and the same bundle is passed in
                    // either case.
                    UnlimitedDataRollOverResponse rollOverResponse = unlimitedRollOverFragment.getViewModel().rolloverData.getValue();
                    if (rollOverResponse != null) {
                        UnlimitedDataRollOverResponse.Popup popup = rollOverResponse.getPopup();
                        if (popup != null) {
                            popupInfo = popup.getPopupInfo();
                        }
                    }
                    bundle2.putSerializable("POPUP_INFO", popupInfo);
                    FragmentFactory fragmentFactory = unlimitedRollOverFragment.fragmentFactory;
                    // Without a fragment factory no screen opens, but the click can still be
                    // logged below.
                    if (fragmentFactory != null) {
                        fragmentFactory.createFragment(17006, false, bundle2);
                    }
                    if (unlimitedRollOverFragment.getViewModel() != null) {
                        Instrumentation.logEvent(R.string.rollover_instrumentation_8, ViewIdentifierType.unlimitedDataRollover, UserAction.click, null, null);
                        return;
                    }
                    return;
                case 3:
                    BillsAdapter billsAdapter = (BillsAdapter) this.target;
                    int i3 = 0;
                    Intrinsics.checkNotNullParameter(billsAdapter, "this$0");
                    // Only delegates to the view model's retry; the adapter itself changes nothing
                    // here.
                    billsAdapter.viewModel.retry();
                    return;
                case 4:
                    ContactsBroadcastAdapter.ContactViewHolder contactViewHolder = (ContactsBroadcastAdapter.ContactViewHolder) this.target;
                    Intrinsics.checkNotNullParameter(contactViewHolder, "$holderContact");
                    // performClick toggles the holder's checkbox and runs the checkbox's own click
                    // listener, so a click on this view acts as a click on the checkbox.
                    contactViewHolder.statusCheckBox.performClick();
                    return;
                case 5:
                    // Unlike the other branches, target is cast here without
                    // checkNotNullParameter, and a missing fragment factory makes the click do
                    // nothing.
                    FragmentFactory fragmentFactory2 = ((RolloverHost) this.target).fragmentFactory;
                    if (fragmentFactory2 != null) {
                        fragmentFactory2.createFragmentForTab(2004, true);
                        return;
                    } else {
                        return;
                    }
                case 6:
                    CurrentBillPayDialog currentBillPayDialog = (CurrentBillPayDialog) this.target;
                    int i11 = CurrentBillPayDialog.NO_VALUE;
                    Intrinsics.checkNotNullParameter(currentBillPayDialog, "this$0");
                    // The closing work is posted as ResultFinishRunnable with kind 1 through
                    // runOnUiThread rather than run inline.
                    currentBillPayDialog.runOnUiThread(new ResultFinishRunnable(currentBillPayDialog, 1));
                    return;
                case 7:
                    SignatureActivity signatureActivity = (SignatureActivity) this.target;
                    int i4 = SignatureActivity.NO_VALUE;
                    Intrinsics.checkNotNullParameter(signatureActivity, "this$0");
                    signatureActivity.getSignatureView();
                    // When the measured length of the signature path is under 10, the result is
                    // treated as no signature. For example, a length of 6 returns RESULT_CANCELED
                    // with no data, while 40 returns RESULT_OK with the bitmap under
                    // signature_image. The activity finishes in both cases.
                    if (!(new PathMeasure(signatureActivity.getSignatureView().path, false).getLength() < 10.0f)) {
                        Bitmap bitmap3 = signatureActivity.getSignatureView().getBitmap();
                        Intent intent = new Intent();
                        intent.putExtra("signature_image", bitmap3);
                        signatureActivity.setResult(Activity.RESULT_OK, intent);
                    } else {
                        signatureActivity.setResult(Activity.RESULT_CANCELED);
                    }
                    signatureActivity.finish();
                    return;
                case 8:
                    ConsentWebviewFragment consentWebviewFragment = (ConsentWebviewFragment) this.target;
                    int i5 = ConsentWebviewFragment.NO_VALUE;
                    Intrinsics.checkNotNullParameter(consentWebviewFragment, "this$0");
                    consentWebviewFragment.close();
                    return;
                case 9:
                    LoginSignupMVVMFragment loginSignupMVVMFragment = (LoginSignupMVVMFragment) this.target;
                    int i6 = LoginSignupMVVMFragment.NO_VALUE;
                    Intrinsics.checkNotNullParameter(loginSignupMVVMFragment, "this$0");
                    FragmentActivity activity2 = loginSignupMVVMFragment.getActivity();
                    // Nothing happens while the fragment is not attached to an activity.
                    if (activity2 != null) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            Intrinsics.checkNotNullParameter(loginSignupMVVMFragment.getLoginRemoteConfig(), "loginRC");
                        }
                        String activationUrl = loginSignupMVVMFragment.getLoginRemoteConfig().getActivateSimConfig().getUrl();
                        // A null or empty URL from remote config falls back to the URL stored in
                        // resources.
                        String string2 = (activationUrl == null || activationUrl.length() == 0) ? loginSignupMVVMFragment.getString(R.string.circles_activate_sim_url) : activationUrl;
                        String string3 = loginSignupMVVMFragment.getString(R.string.circles_activate_sim_url_webview_param);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.circl…te_sim_url_webview_param)");
                        // Every case-matching occurrence of the webview parameter string is
                        // removed before the URL goes to an external browser. When openUrl returns
                        // false, a dialog is shown that back and outside touches cannot dismiss;
                        // its OK button is handled by LoginBackClickListener.
                        if (!BrowserUtils.openUrl(activity2, StringsKt.replace(string2, string3, "", false))) {
                            MaterialAlertDialogBuilder dialogBuilder2 = new MaterialAlertDialogBuilder(activity2, 0);
                            String message = loginSignupMVVMFragment.getString(R.string.circles_webpage_no_browser_installed);
                            dialogBuilder2.setMessage(message);
                            dialogBuilder2.setCancelable(false);
                            dialogBuilder2.setPositiveButton(loginSignupMVVMFragment.getString(R.string.ok), new LoginBackClickListener(loginSignupMVVMFragment));
                            dialogBuilder2.show();
                        }
                    }
                    return;
                case 10:
                    OnboardingGuidesDialog onboardingGuidesDialog = (OnboardingGuidesDialog) this.target;
                    int i7 = OnboardingGuidesDialog.NO_VALUE;
                    Intrinsics.checkNotNullParameter(onboardingGuidesDialog, "this$0");
                    // Re-displays the page held in currentPage; the index itself is not changed
                    // here.
                    onboardingGuidesDialog.showPage(onboardingGuidesDialog.currentPage);
                    return;
                case 11:
                    ManualDiagnosisFragment manualDiagnosisFragment = (ManualDiagnosisFragment) this.target;
                    int i8 = ManualDiagnosisFragment.NO_VALUE;
                    Intrinsics.checkNotNullParameter(manualDiagnosisFragment, "this$0");
                    ReportNetworkIssuesViewModel viewModel = manualDiagnosisFragment.getViewModel();
                    // The message resource is pushed before navigation event 2059, so a subscriber
                    // that handles both synchronously sees the message first.
                    viewModel.messageRes.onNext(Integer.valueOf((int) R.string.manual_diagnosis_to_report_diagnosis));
                    viewModel.navigationEvents.onNext(2059);
                    return;
                case 12:
                    NetworkDiagnosisFragment networkDiagnosisFragment = (NetworkDiagnosisFragment) this.target;
                    int i9 = NetworkDiagnosisFragment.NO_VALUE;
                    Intrinsics.checkNotNullParameter(networkDiagnosisFragment, "this$0");
                    ReportNetworkIssuesViewModel viewModel2 = networkDiagnosisFragment.getViewModel();
                    // Same order as the manual diagnosis branch: the message first, then the
                    // standard Android action string for the airplane mode settings screen.
                    viewModel2.messageRes.onNext(Integer.valueOf((int) R.string.network_diagnosis_internet_settings));
                    viewModel2.settingsActions.onNext("android.settings.AIRPLANE_MODE_SETTINGS");
                    return;
                default:
                    // Reached by every kind outside 0 to 12. The target is cast without a null
                    // check, and the help article opens only while an activity is attached.
                    RebuyOrderDetailsFragment rebuyOrderDetailsFragment = (RebuyOrderDetailsFragment) this.target;
                    RebuyOrderDetailsFragment.Companion companion = RebuyOrderDetailsFragment.Companion;
                    FragmentActivity activity3 = rebuyOrderDetailsFragment.getActivity();
                    if (activity3 != null) {
                        HelpCenter.INSTANCE.openArticle(activity3, "900000236786");
                        return;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // The generic throws clause of rethrow lets any caught throwable leave without being
            // wrapped or declared. The leading throw only tells the compiler that the method ends
            // here.
            throw rethrow(thrown);
        }
    }

    // Throws the given throwable unchecked, so checked exceptions pass through onClick unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it checks nothing at run time. At the call site T is
        // inferred as RuntimeException, which is why onClick needs no throws clause.
        throw (T) thrown;
    }
}
