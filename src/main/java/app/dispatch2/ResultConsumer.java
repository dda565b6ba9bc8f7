/*
 * Acts as one RxJava Consumer for nineteen different callbacks, picking the branch by the caseId
 * fixed at construction, from 0 to 18. The item passed to accept has a different type per case: a
 * Throwable, a state object, an Integer, or settings, and cases 1, 4, 6, 7, 10, 12 and 15 ignore
 * it entirely. Most cases push the result into a view model's live data or subject, while a few
 * act directly on a fragment's UI. The target and the emitted item are cast only when accept runs,
 * so a caseId paired with the wrong target or stream fails with a ClassCastException, and any
 * caseId outside 0 to 18 throws IllegalStateException.
 */
package app.dispatch2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.analytics.actions.ActionTracker;
import app.balance.viewmodel.BalanceViewModel;
import balancemodel.BalanceError;
import app.shop.PurchaseViewModel;
import app.handlers.ChangePinViewModel;
import common.CommonUtils;
import app.plans.viewmodel.FamilyPlanOrderViewModel;
import ui.faq.FaqViewModel;
import app.dashboard5.ErrorDialogs;
import subscription.DialogState;
import insurance.InsuranceRequest;
import app.login.LoginViewModel;
import app.roaming.model.MarketingSettings;
import offersviewmodel.ObveNexViewModel;
import app.shop.models.ShopCategory;
import dorlavia.DorlaViaViewModel;
import app.settings2.MarketingSettingsViewModel;
import app.viewmodel.base.ActionViewModel;
import app.instrumentation.Instrumentation;
import app.util.AppUtils;

import com.alsabex.api.model.common.Action;
import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.dashboard.telco.view.dialog.OptInSuccessDialog;
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceDeviceInfoFragment;
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel;
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel;
import com.alsabex.selfcare.v2.dashboard.DashboardFragment;
import com.alsabex.selfcare.v2.insurancev2.InsuranceV2Fragment;
import com.alsabex.selfcare.v2.login.emailverif.EmailVerificationViewModel;
import com.alsabex.selfcare.v2.multisim.view.MultiSimDetailsFragment;
import com.alsabex.selfcare.v2.ralnenor.view.name.RalneNorLabelViewModel;

import kotlin.Unit;

public final class ResultConsumer implements io.reactivex.functions.Consumer {
    /**
     * Fixed at construction; values outside 0 to 18 reach the throwing default.
     */
    public final int caseId;
    /**
     * Cast per case; case 14 never reads it.
     */
    public final Object target;

    public ResultConsumer(final Object target, final int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void accept(final Object ex) {
        switch (this.caseId) {
            case 0: {
                final OptInSuccessDialog optInSuccessDialog = (OptInSuccessDialog) this.target;
                final Throwable t = (Throwable) ex;
                // An ActivityNotFoundException means no app could take the launched intent, so a
                // toast is shown; every other error gets the generic network error dialog.
                if (t instanceof ActivityNotFoundException) {
                    final Context requireContext = optInSuccessDialog.requireContext();
                    AppUtils.showToast(requireContext, R.string.instagram_not_installed_general);
                } else {
                    ErrorDialogs.dialogFromResources(optInSuccessDialog.requireContext(), R.string.dialog_error_title_network,
                            R.string.dialog_error_message_unknown).show();
                }
                return;
            }
            case 1: {
                final InsuranceDeviceInfoFragment insuranceDeviceInfoFragment = (InsuranceDeviceInfoFragment) this.target;
                // A null loading view is skipped instead of shown.
                final View loadingView = insuranceDeviceInfoFragment.getLoadingView();
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 2: {
                final BalanceViewModel balanceViewModel = (BalanceViewModel) this.target;
                final BalanceError balanceError = (BalanceError) ex;
                // Uses setValue, so unlike postValue this must run on the main thread.
                balanceViewModel.getErrorLiveData().setValue(balanceError);
                return;
            }
            case 3: {
                final CirclesInfiniteViewModel circlesInfiniteViewModel = (CirclesInfiniteViewModel) this.target;
                final DialogState dialogState = (DialogState) ex;
                circlesInfiniteViewModel.getDialogState().setValue(dialogState);
                return;
            }
            case 4: {
                final BillsViewModel billsViewModel = (BillsViewModel) this.target;
                billsViewModel.loadingVisibility.setValue(View.VISIBLE);
                return;
            }
            case 5: {
                // Cast to DorlaViaViewModel but held as BaseViewModel, whose getErrorSubject
                // receives the throwable.
                final BaseViewModel dorlaViaViewModel = (DorlaViaViewModel) this.target;
                final Throwable t = (Throwable) ex;
                dorlaViaViewModel.getErrorSubject().onNext(t);
                return;
            }
            case 6: {
                final ReferralsViewModel referralsViewModel = (ReferralsViewModel) this.target;
                referralsViewModel.getLoadingState().setValue(Boolean.TRUE);
                return;
            }
            case 7: {
                final FaqViewModel faqViewModel = (FaqViewModel) this.target;
                faqViewModel.getErrorPublisher().onNext(Boolean.TRUE);
                return;
            }
            case 8: {
                final DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                final PurchaseViewModel.ArticleState articleState = (PurchaseViewModel.ArticleState) ex;
                // Any open bottom sheet is dismissed first, whatever the outcome.
                final android.app.Dialog bottomSheetDialog = dashboardFragment.getBottomSheetDialog();
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
                final GeneralServiceException error = articleState.error;
                // result only records whether the info dialog was shown; with error null it stays
                // null and the generic toast appears, and with an error present only the dialog is
                // shown.
                Object result = null;
                if (error != null) {
                    dashboardFragment.showInfoDialogFromException(error.getTitle(), error.getMessage());
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    final Context requireContext = dashboardFragment.requireContext();
                    AppUtils.showToast(requireContext, R.string.dialog_error_message_unknown);
                }
                return;
            }
            case 9: {
                // The specific type is checked by the cast, but postError comes from
                // ActionViewModel.
                final ActionViewModel familyPlanOrderViewModel = (FamilyPlanOrderViewModel) this.target;
                final Throwable t = (Throwable) ex;
                familyPlanOrderViewModel.postError(t);
                return;
            }
            case 10: {
                final InsuranceV2Fragment insuranceV2Fragment = (InsuranceV2Fragment) this.target;
                insuranceV2Fragment.getViewModel().refresh(true, InsuranceRequest.Source.Popup.INSTANCE);
                return;
            }
            case 11: {
                final ActionViewModel loginViewModel = (LoginViewModel) this.target;
                final Throwable t = (Throwable) ex;
                // The throwable is logged through Timber before it is posted to the view model.
                timber.log.Timber.e(t);
                loginViewModel.postError(t);
                return;
            }
            case 12: {
                final EmailVerificationViewModel emailVerificationViewModel = (EmailVerificationViewModel) this.target;
                // Loading is cleared before the error state is set, and the error carries the
                // fixed message "try again".
                emailVerificationViewModel.loading.setValue(Boolean.FALSE);
                emailVerificationViewModel.state.setValue(new EmailVerificationViewModel.UiState.Error(new IllegalStateException("try again")));
                return;
            }
            case 13: {
                final MultiSimDetailsFragment multiSimDetailsFragment = (MultiSimDetailsFragment) this.target;
                final Action action = (Action) ex;
                final Bundle bundle = new Bundle();
                // The bundle tags the tracked action with this fragment's name.
                bundle.putString("tag", "MultiSimDetailsFragment");
                final Context context = multiSimDetailsFragment.getContext();
                // Tracking happens only when the fragment's context implements ActionTracker; a
                // detached fragment has a null context, so the action is then silently dropped.
                ActionTracker actionHandler = null;
                if (context instanceof ActionTracker) {
                    actionHandler = (ActionTracker) context;
                }
                if (actionHandler != null) {
                    actionHandler.track(action, bundle);
                }
                return;
            }
            case 14: {
                final Integer n = (Integer) ex;
                // The emitted Integer is a string resource id, unboxed and tracked as a click
                // under the report diagnosis page id.
                final int intValue = n;
                Instrumentation.INSTANCE.trackResource(intValue, ViewIdentifierType.uuid, UserAction.click, null,
                        CommonUtils.pageIdsOf(R.string.report_diagnosis_page_id), null);
                return;
            }
            case 15: {
                final RalneNorLabelViewModel ralneNorLabelViewModel = (RalneNorLabelViewModel) this.target;
                ralneNorLabelViewModel.postEvent(RalneNorLabelViewModel.Event.Done.INSTANCE);
                return;
            }
            case 16: {
                final MarketingSettingsViewModel settingsViewModel = (MarketingSettingsViewModel) this.target;
                final MarketingSettings marketingSettings = (MarketingSettings) ex;
                // Settings are applied and loading is cleared before the settings are merged into
                // settingsMap.
                settingsViewModel.applySettings(marketingSettings);
                settingsViewModel.loading.setValue(Boolean.FALSE);
                settingsViewModel.settingsMap.putAll(marketingSettings.toMap());
                return;
            }
            case 17: {
                final ObveNexViewModel offersViewModel = (ObveNexViewModel) this.target;
                final ShopCategory offerData = (ShopCategory) ex;
                // postValue delivers the category to observers on the main thread later.
                offersViewModel.getOffers().postValue(offerData);
                return;
            }
            case 18: {
                final BaseViewModel changePinViewModel = (ChangePinViewModel) this.target;
                final Throwable t = (Throwable) ex;
                changePinViewModel.onError(t);
                return;
            }
            default:
                // Reached only by a caseId outside 0 to 18.
                throw new IllegalStateException();
        }
    }
}
