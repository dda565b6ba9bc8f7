/*
 * Handles button clicks across many screens, with caseIndex choosing one of eighteen handlers:
 * cases 0 to 16, plus a default that serves every other index. Each handler casts owner to a
 * callback, fragment, dialog, adapter or view. It then goes back, dismisses, navigates, refreshes
 * a view model, tracks a click, returns a picked date or opens a date picker. Most handlers check
 * the owner with Kotlin's checkNotNullParameter first. Several throw
 * UninitializedPropertyAccessException when a late-set property of the owner is still null. Only
 * case 2 reads the clicked view, and only for its context.
 */
package app.callbacks6;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.util2.DashboardUtils;

import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLEventLikedFragment;
import com.alsabex.selfcare.noncircles.ui.velrivel.action.ActionType;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventOrderConfirmationFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SoltaviaAllEventsFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager;
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.DorlaViaDialogFragment;
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment;
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel;
import com.alsabex.selfcare.v2.ecosystem.pg.view.PGView;
import com.alsabex.selfcare.v2.login.LoginSignupMVVMFragment;
import com.alsabex.selfcare.v2.main.onboarding.view.GuestOnboardingDialog;
import com.alsabex.selfcare.v2.reportnetworkissues.view.ManualDiagnosisFragment;
import com.alsabex.selfcare.v2.sphere.view.passport.SpherePassportFragment;
import com.alsabex.selfcare.v2.sphere.view.pin.reset.SpherePinResetLinkSentFragment;

import app.poll.actions.ActionEvent;

import app.datepicker.DatePickerListener;
import app.datepicker.ShopRoamingDialog;

import java.util.Calendar;
import java.util.Date;

import viewmodel.ReportNetworkIssuesViewModel;

import app.listeners4.InvoiceDateDialogFragment;

import app.map.FragmentFactory;

import app.dashboard5.FileShareUtils;

import app.instrumentation.Instrumentation;

import pinreset.NavParent;

import rating.chat.RatingChatFragment;

import app.login.LoginViewModel;

import discover.tracking.DiscoverTracker;

import bills.ui.BillsAdapter;

import com.alsabex.selfcare.ui.fragment.BonusFragment;

import app.profile.ProfileMenuAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Click listener whose behaviour is selected by the case index given at construction.
 */
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Set at construction; it picks the handler in onClick and never changes.
     */
    public final int caseIndex;
    public final Object owner;

    public ScreenClickListener(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        int caseIndex = this.caseIndex;
        Object owner = this.owner;
        // Declared before the switch because cases use them later. dayOfMonth is filled only by
        // case 4, and i gives case 14's day offset when no maximum is known.
        Integer dayOfMonth = null;
        int i = -1;
        switch (caseIndex) {
            case 0:
                final Function0 selectionListener = (Function0) owner;
                // The callback may be null, and then the click does nothing.
                if (selectionListener != null) {
                    selectionListener.invoke();
                    break;
                }
                break;
            case 1:
                final NCLEventLikedFragment this$0 = (NCLEventLikedFragment) owner;
                int i_ZERO = NCLEventLikedFragment.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Back is pressed only if DashboardUtils.isActivityFinished returns false and the
                // activity is non-null; otherwise the click is ignored.
                if (!DashboardUtils.isActivityFinished(this$0.getActivity())) {
                    final ComponentActivity activity = this$0.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                        break;
                    }
                    break;
                }
                break;
            case 2:
                final EventOrderConfirmationFragment this0 = (EventOrderConfirmationFragment) owner;
                final int default_value = EventOrderConfirmationFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this0, "this$0");
                // The e-ticket is shared through the clicked view's context. The click is tracked
                // afterwards, using a DiscoverTracker resolved from Koin on each click.
                FileShareUtils.shareFile(view.getContext(), this0.eTicketUrl);
                ((DiscoverTracker) org.koin.java.KoinJavaComponent.get(DiscoverTracker.class)).trackClick();
                break;
            case 3:
                final SoltaviaAllEventsFragment this_ScreenClickListener = (SoltaviaAllEventsFragment) owner;
                final int default_value2 = SoltaviaAllEventsFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_ScreenClickListener, "this$0");
                // requireActivity throws IllegalStateException when the fragment isn't attached,
                // unlike the null check in case 1.
                this_ScreenClickListener.requireActivity().onBackPressed();
                break;
            case 4:
                final InvoiceDateDialogFragment invoiceDateDialogFragment1 = (InvoiceDateDialogFragment) owner;
                final int default_value3 = InvoiceDateDialogFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(invoiceDateDialogFragment1, "this$0");
                // Each date part is read only if the picker exists. A null picker leaves all three
                // parts null, and the checkNotNull calls below then throw NullPointerException.
                final DatePicker datePicker1 = invoiceDateDialogFragment1.datePicker;
                Integer year;
                if (datePicker1 != null) {
                    year = datePicker1.getYear();
                }
                else {
                    year = null;
                }
                final DatePicker datePicker2 = invoiceDateDialogFragment1.datePicker;
                Integer month;
                if (datePicker2 != null) {
                    month = datePicker2.getMonth();
                }
                else {
                    month = null;
                }
                final DatePicker datePicker3 = invoiceDateDialogFragment1.datePicker;
                if (datePicker3 != null) {
                    dayOfMonth = datePicker3.getDayOfMonth();
                }
                final Calendar instance = Calendar.getInstance();
                kotlin.jvm.internal.Intrinsics.checkNotNull(year);
                final int yearValue = year;
                kotlin.jvm.internal.Intrinsics.checkNotNull(month);
                final int monthValue = month;
                kotlin.jvm.internal.Intrinsics.checkNotNull(dayOfMonth);
                // DatePicker.getMonth and Calendar both count months from 0, so no adjustment is
                // needed: March is 2 in both. The hours, minutes and seconds keep the current time
                // from Calendar.getInstance.
                instance.set(yearValue, monthValue, dayOfMonth);

                // The fragment's dateFormat decides the text returned under date_info.
                final String formattedDate = invoiceDateDialogFragment1.dateFormat.format(instance.getTime());
                final Intent intent = new Intent();
                intent.putExtra("date_info", formattedDate);
                final Fragment targetFragment = invoiceDateDialogFragment1.getTargetFragment();
                if (targetFragment != null) {
                    // -1 is Activity.RESULT_OK. The result goes straight to the target fragment's
                    // onActivityResult. With no target, the result is dropped, but the dialog
                    // still closes below.
                    targetFragment.onActivityResult(invoiceDateDialogFragment1.getTargetRequestCode(), -1, intent);
                }
                invoiceDateDialogFragment1.dismiss();
                break;
            case 5:
                final BillsAdapter this0_BillsAdapter = (BillsAdapter) owner;
                final int default_value4 = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this0_BillsAdapter, "this$0");
                // The only effect of this click is telling the adapter's view model to show
                // loading.
                this0_BillsAdapter.viewModel.showLoading();
                break;
            case 6:
                final BonusFragment bonusFragment = (BonusFragment) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bonusFragment, "this$0");
                // A null container means the property was never set, reported as
                // UninitializedPropertyAccessException. Otherwise the fragment with id 2038 is
                // opened, with false as the second argument.
                DeeplinkManager.DeeplinkContainer mDeeplinkContainer = bonusFragment.deeplinkContainer;
                if (mDeeplinkContainer != null) {
                    mDeeplinkContainer.openFragmentById(2038, false);
                    break;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mDeeplinkContainer");
                throw null;
            case 7:
                final DorlaViaDialogFragment dialogFragment = (DorlaViaDialogFragment) owner;
                int requestCode = DorlaViaDialogFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                break;
            case 8:
                final MVVMBaseFragment mvvmBaseFragment = (MVVMBaseFragment) owner;
                int default_value5 = MVVMBaseFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mvvmBaseFragment, "this$0");
                mvvmBaseFragment.getViewModel().requestRefresh(false);
                break;
            case 9:
                ProfileMenuAdapter profileMenuAdapter = (ProfileMenuAdapter) owner;
                int viewType = ProfileMenuAdapter.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileMenuAdapter, "this$0");
                profileMenuAdapter.controller.navigationEvent.setValue(2004);
                break;
            case 10:
                PGView pgView = (PGView) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pgView, "this$0");
                // Analytics are recorded first; then a POLL_RESULTS event with no parameters is
                // dispatched to the widget host.
                pgView.getAnalytics().trackPollResultsClick();
                pgView.widgetHost.dispatchEvent(new ActionEvent(ActionType.POLL_RESULTS, null));
                break;
            case 11:
                LoginSignupMVVMFragment loginSignupMVVMFragment = (LoginSignupMVVMFragment) owner;
                int default_v = LoginSignupMVVMFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginSignupMVVMFragment, "this$0");
                // The skip button's id comes from string resources. It is tracked as a
                // registration click, together with a one-item list holding a fixed id.
                String skipButtonId = loginSignupMVVMFragment.getString(R.string.skip_for_now_button_uuid);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(skipButtonId, "getString(R.string.skip_for_now_button_uuid)");
                Instrumentation.track(skipButtonId, ViewIdentifierType.registration, null, UserAction.click,
                        DashboardUtils.singletonListOf("291edbeb-c6a4-421c-86b8-f5dd6993c484"));
                // load runs twice, in this order: first with no action, then with the SessionLogin
                // action.
                loginSignupMVVMFragment.getLoginViewModel().load(false, null);
                LoginViewModel loginViewModel = loginSignupMVVMFragment.getLoginViewModel();
                loginViewModel.load(false, LoginViewModel.LoginAction.SessionLogin.INSTANCE);
                break;
            case 12:
                GuestOnboardingDialog guestOnboardingDialog = (GuestOnboardingDialog) owner;
                int default_t = GuestOnboardingDialog.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(guestOnboardingDialog, "this$0");
                // getDialog is null when the fragment holds no dialog, and then the click does
                // nothing.
                Dialog dialog = guestOnboardingDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 13:
                final ManualDiagnosisFragment manualDiagnosisFragment = (ManualDiagnosisFragment) owner;
                final int default_v_dd2 = ManualDiagnosisFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manualDiagnosisFragment, "this$0");
                ReportNetworkIssuesViewModel viewModel = manualDiagnosisFragment.getViewModel();
                // The snackbar text id and the action string android.settings.WIRELESS_SETTINGS
                // are pushed to the view model's subjects. That string is the value of
                // Settings.ACTION_WIRELESS_SETTINGS.
                viewModel.snackbarSubject.onNext(R.string.manual_diagnosis_network_settings);
                viewModel.titleSubject.onNext("android.settings.WIRELESS_SETTINGS");
                break;
            case 14:
                ShopRoamingDialog shopRoamingDialog = (ShopRoamingDialog) owner;
                int default_vasfds3 = ShopRoamingDialog.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopRoamingDialog, "this$0");
                // The picker opens on the calendar's current date, and DatePickerListener, built
                // with the owner, receives the picked date.
                Calendar calendar2 = shopRoamingDialog.createSingaporeCalendar();
                int year4 = calendar2.get(Calendar.YEAR);
                int month4 = calendar2.get(Calendar.MONTH);
                int day = calendar2.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(shopRoamingDialog.getContext(), R.style.DatePickerDialogStyle,
                        new DatePickerListener(shopRoamingDialog), year4, month4, day);
                DatePicker datePicker = datePickerDialog.getDatePicker();
                Date date = new Date();
                // The minimum date is the current instant, so earlier days can't be chosen.
                datePicker.setMinDate(date.getTime());
                Calendar calendar = shopRoamingDialog.createSingaporeCalendar();
                // Without a known number of days no maximum date is set
                Integer maxDays = shopRoamingDialog.selectedVariant.getMaxDays();
                // Example: maxDays 30 moves the second calendar 30 days ahead, and that moment
                // becomes the picker's maximum date.
                calendar.add(Calendar.DAY_OF_MONTH, maxDays != null ? maxDays.intValue() : i);
                if (maxDays != null) {
                    datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                }
                Calendar calendar3 = shopRoamingDialog.selectedDate;
                // Once the bounds are set, the picker moves to the dialog's previously selected
                // date; selectedDate isn't null-checked.
                datePickerDialog.getDatePicker().updateDate(calendar3.get(Calendar.YEAR), calendar3.get(Calendar.MONTH), calendar3.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case 15:
                SpherePassportFragment spherePassportFragment = (SpherePassportFragment) owner;
                // Without callbacks, or if createFragment returns null, the click does nothing.
                // Otherwise the new fragment's target becomes the passport fragment with request
                // code 1000, so its results are addressed there.
                FragmentFactory fragmentFactory = spherePassportFragment.callbacks;
                if (fragmentFactory != null) {
                    Fragment fragment = fragmentFactory.createFragment(12021, false, null);
                    if (fragment != null) {
                        fragment.setTargetFragment(spherePassportFragment, 1000);
                    }
                }
                break;
            case 16:
                SpherePinResetLinkSentFragment spherePinResetLinkSentFragment = (SpherePinResetLinkSentFragment) owner;
                int default_una = SpherePinResetLinkSentFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spherePinResetLinkSentFragment, "this$0");
                // navParent must be set before this click. When it is null,
                // UninitializedPropertyAccessException is thrown; otherwise closeFlow is called.
                NavParent navParent = spherePinResetLinkSentFragment.navParent;
                if (navParent != null) {
                    navParent.closeFlow();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navParent");
                    throw null;
                }
                break;
            default:
                // Every index above 16, or any negative one, marks the good rating. goodBtnView is
                // selected, badBtnView is cleared and the send button is enabled. Each view is
                // checked just before use, so views before a missing one are already updated when
                // the exception is thrown.
                final RatingChatFragment ratingChatFragment = (RatingChatFragment) owner;
                final int default_values_una = RatingChatFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ratingChatFragment, "this$0");
                TextView textView = ratingChatFragment.goodBtnView;
                if (textView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("goodBtnView");
                    throw null;
                }
                textView.setSelected(true);
                View view3 = ratingChatFragment.badBtnView;
                if (view3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("badBtnView");
                    throw null;
                }
                view3.setSelected(false);
                View view4 = ratingChatFragment.sendBtnView;
                if (view4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sendBtnView");
                    throw null;
                }
                view4.setEnabled(true);
                break;
        }
    }
}
