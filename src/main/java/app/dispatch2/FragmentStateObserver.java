/*
 * Routes each LiveData emission to one of ten screen-specific handlers, picked by the constant
 * caseId. caseIds 0 to 8 have their own branch, and any other value runs the last branch, which
 * sets the card-order name field's visibility. Each branch casts target and the emitted value to
 * the types it expects, so a mismatched pairing throws ClassCastException. The branches dismiss
 * the opt-in dialog, feed help sections through an Rx pipeline, report deactivation errors, toggle
 * progress and diagnosis views, and route dashboard results by status to content, fallback,
 * delayed error handling or HTTP error display. Shared state lives in the targets, such as the
 * dashboard fragment's dataAvailable flag and handler, not in this observer.
 */
package app.dispatch2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.databinding.MainScreenBaseBinding;
import app.databinding.NetworkDiagnosisCompletionBinding;
import app.databinding.SpeedTestBinding;
import app.databinding.SphereCardOrderBinding;
import app.dashboard3.DashboardDataReceivedRunnable;
import app.dashboard3.DashboardNetworkErrorRunnable;
import app.instrumentation.Instrumentation;
import app.map.FragmentFactory;
import app.ui.listeners2.ActionRunnable2;
import app.ui.listeners2.HelpSectionAdapter;
import app.util.AppUtils;

import campaign.CampaignEventsState;

import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.dashboard.telco.repo.Result;
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.DashboardResponse;
import com.alsabex.selfcare.dashboard.telco.view.dialog.OptInDialog;
import com.alsabex.selfcare.help.IntlHelpFragment;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.CirclesInfiniteDeactivateFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.fragment.BaseFragment;
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment;
import com.alsabex.selfcare.v2.campaignevents.CampaignEventsFragment;
import com.alsabex.selfcare.v2.dashboard.DashboardFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.activate.SphereActivatePhysicalCardFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import extensions.ViewExtensions;
import app.optin.OptInResponse;
import physicalcard.PrintingErrorViewModel;
import retrofit2.Response;
import rx.DisposableUtils;
import session.SessionTracker;
import transformers.PromoterComposer;
import viewmodel.ReportNetworkIssuesViewModel;

// Shared LiveData observer; caseId selects which screen's handler runs on target.
public final class FragmentStateObserver implements Observer {
    /**
     * Set once at construction, so a given instance always dispatches to the same branch.
     */
    public final int caseId;
    /**
     * Receiver of the chosen branch; its runtime type must match the cast in that branch.
     */
    public final Object target;
    
    /**
     * Arguments come target first and caseId second, the reverse of the field order.
     */
    public FragmentStateObserver(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
    
    /**
     * The Intrinsics checks throw NullPointerException on a null target or a required null value,
     * and an uninitialized property throws UninitializedPropertyAccessException, so a bad setup
     * fails loudly instead of skipping the update.
     */
    @Override
    public final void onChanged(Object obj) {
        int caseId = this.caseId;
        switch (caseId) {
            case 0: {
                OptInDialog optInDialog = (OptInDialog) target;
                OptInResponse optInResult = (OptInResponse) obj;
                int i = OptInDialog.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optInDialog, "this$0");
                // Any emitted response dismisses the dialog, whatever it contains. The listener is
                // then told it was cancelled and after that dismissed, in that order.
                optInDialog.dismiss();
                // listener is read separately for each callback, and each call is skipped when no
                // listener is set.
                OptInDialog.Listener callback = optInDialog.listener;
                if (callback != null) {
                    callback.onCancelled();
                }
                OptInDialog.Listener callback2 = optInDialog.listener;
                if (callback2 != null) {
                    callback2.onDismissed();
                }
                return;
            }
            case 1: {
                IntlHelpFragment intlHelpFragment = (IntlHelpFragment) target;
                List list = (List) obj;
                int i2 = IntlHelpFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intlHelpFragment, "this$0");
                // A null list is ignored. Otherwise the list is emitted once through a
                // PromoterComposer bound to the help adapter, and ActionRunnable2 runs when that
                // single-item stream completes.
                if (list != null) {
                    io.reactivex.disposables.CompositeDisposable compositeDisposable = intlHelpFragment.disposables;
                    io.reactivex.Observable observable = io.reactivex.Observable.just(list);
                    HelpSectionAdapter helpSectionAdapter = intlHelpFragment.twHelpAdapter;
                    // The help adapter must be initialized before help data arrives, or this
                    // branch throws.
                    if (helpSectionAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("twHelpAdapter");
                        throw null;
                    }
                    // The subscription is kept in the fragment's CompositeDisposable alongside its
                    // other subscriptions.
                    DisposableUtils.add(compositeDisposable, observable.compose(new PromoterComposer(helpSectionAdapter)).doOnComplete(new ActionRunnable2(intlHelpFragment, 0)).subscribe());
                }
                return;
            }
            case 2: {
                CirclesInfiniteDeactivateFragment circlesInfiniteDeactivateFragment = (CirclesInfiniteDeactivateFragment) target;
                int i3 = CirclesInfiniteDeactivateFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(circlesInfiniteDeactivateFragment, "this$0");
                // A null value is ignored.
                if (obj != null) {
                    // A GeneralServiceException produces a toast with its message and an error
                    // dialog with its title, message and an okay button. The dialog is shown even
                    // when the toast is skipped because the fragment has no context.
                    if (obj instanceof GeneralServiceException) {
                        Context context = circlesInfiniteDeactivateFragment.getContext();
                        if (context != null) {
                            AppUtils.showToastMessage(context, ((GeneralServiceException) obj).getMessage());
                        }
                        GeneralServiceException generalServiceException = (GeneralServiceException) obj;
                        circlesInfiniteDeactivateFragment.showErrorDialog(generalServiceException.getTitle(), generalServiceException.getMessage(), circlesInfiniteDeactivateFragment.getString(R.string.okay));
                    } else {
                        // Any other non-null value only toasts the generic unknown-error text, and
                        // only while a context exists.
                        Context context2 = circlesInfiniteDeactivateFragment.getContext();
                        if (context2 != null) {
                            String string = circlesInfiniteDeactivateFragment.getString(R.string.dialog_error_message_unknown);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_error_message_unknown)");
                            AppUtils.showToastMessage(context2, string);
                        }
                    }
                }
                return;
            }
            case 3: {
                MainScreenBaseBinding mainScreenBaseBinding = (MainScreenBaseBinding) target;
                Boolean bool = (Boolean) obj;
                int i5 = MVVMBaseFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainScreenBaseBinding, "$this_with");
                RelativeLayout relativeLayout = mainScreenBaseBinding.secondaryLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(relativeLayout, "progressLayout");
                // The secondary layout is checked non-null, then given the emitted Boolean as is
                // through setVisible.
                ViewExtensions.setVisible(relativeLayout, bool);
                return;
            }
            case 4: {
                CampaignEventsFragment campaignEventsFragment = (CampaignEventsFragment) target;
                CampaignEventsState.CampaignEvent campaignEvent = (CampaignEventsState.CampaignEvent) obj;
                int i4 = CampaignEventsFragment.EMPTY_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(campaignEventsFragment, "this$0");
                // Only an event with a non-null title is tracked and updates the toolbar; a null
                // event or a null title changes nothing.
                if (campaignEvent != null) {
                    String title = campaignEvent.getTitle();
                    if (title != null) {
                        // Throws NullPointerException if the fragment's disposables are null,
                        // before anything is tracked.
                        Objects.requireNonNull(campaignEventsFragment.disposables);
                        // Records a viewLoaded action for the campaign events page, with the title
                        // as the only extra attribute.
                        Instrumentation.INSTANCE.trackResource(R.string.campaign_events_page, ViewIdentifierType.uuid, UserAction.viewLoaded, (String) null, null, MapsKt.mapOf(new Pair<>("title", title)));
                        BaseFragment.ToolbarHelper toolbarHelper = campaignEventsFragment.toolbarHelper;
                        // Throws if the fragment has no toolbar helper, before its state is
                        // written.
                        Objects.requireNonNull(toolbarHelper);
                        // Set before setupToolbar so the toolbar is set up with arrow navigation.
                        toolbarHelper.navigationState = BaseFragment.ToolbarNavigationState.ARROW;
                        campaignEventsFragment.toolbarHelper.setupToolbar();
                    }
                }
                return;
            }
            case 5: {
                DashboardFragment dashboardFragment = (DashboardFragment) target;
                Result result = (Result) obj;
                boolean debugEnabled = DashboardFragment.sDebugEnabled;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // Every emission is logged, including null ones. Null ones are logged a second
                // time and otherwise ignored.
                timber.log.Timber.tag("DashboardFragment").d("MVVM DashboardData : LiveData updated");
                if (result == null) {
                    timber.log.Timber.tag("DashboardFragment").d("MVVM DashboardData : LiveData resource is null");
                } else {
                    Result.Status status = result.getStatus();
                    switch (status) {
                        // Success stops the refresh spinner and records whether a body arrived.
                        // dataAvailable becomes false when getData is null, and that value is then
                        // passed to showFallback.
                        case SUCCESS: {
                            DashboardResponse dashboardResponse = (DashboardResponse) result.getData();
                            dashboardFragment.dashboardLayout.refreshLayout.setRefreshing(false);
                            dashboardFragment.dataAvailable = dashboardResponse != null;
                            timber.log.Timber.tag("onDashBoardDataDone").d(" mDataAvailable" + dashboardFragment.dataAvailable);
                            if (dashboardResponse != null) {
                                dashboardFragment.dashboardLayout.showContent();
                                SessionTracker.Session session = SessionTracker.SESSION;
                                SessionTracker.instance.provider.getPrefs().setFlag(true);
                                // With data, content is shown at once and the session flag is set
                                // to true. DashboardDataReceivedRunnable gets the response 200 ms
                                // later on the fragment's handler, so it runs after this callback
                                // returns.
                                dashboardFragment.handler.postDelayed(new DashboardDataReceivedRunnable(dashboardFragment, dashboardResponse), 200L);
                                break;
                            }
                            // Without data, the fallback offers cardRefreshAction and the session
                            // flag is set to false.
                            dashboardFragment.dashboardLayout.showFallback(dashboardFragment.cardRefreshAction, dashboardFragment.dataAvailable, (String) null);
                            SessionTracker.Session session2 = SessionTracker.SESSION;
                            SessionTracker.instance.provider.getPrefs().setFlag(false);
                            timber.log.Timber.tag("onDashBoardDataDone").d("onDashboardScreenDataFailed");
                            break;
                        }
                        case ERROR:
                            // A ClassCastException is dropped. Any other error is handed to
                            // DashboardNetworkErrorRunnable on the fragment's handler after 3000
                            // ms.
                            if (!(result.getThrowable() instanceof ClassCastException)) {
                                dashboardFragment.handler.postDelayed(new DashboardNetworkErrorRunnable(result, dashboardFragment), 3000L);
                            }
                            break;
                        case FAILURE: {
                            Response response = result.getResponse();
                            // code is -1 when no response is attached. For example, a failure
                            // without a response calls showHttpError(-1, null), while a 500
                            // response calls showHttpError(500, response).
                            int code = response != null ? response.code() : -1;
                            if (response != null) {
                                // 403 is shown without passing the response. 401 is only logged as
                                // a warning and shows nothing.
                                if (response.code() == 403) {
                                    dashboardFragment.showHttpError(403, (Response) null);
                                    break;
                                }
                                if (response.code() == 401) {
                                    Object[] objArr = {response.code()};
                                    timber.log.Timber.w("Suppressing error code: %s", objArr);
                                    break;
                                }
                                dashboardFragment.showHttpError(code, response);
                                break;
                            }
                            dashboardFragment.showHttpError(code, (Response) null);
                            break;
                        }
                        // Any status other than SUCCESS, ERROR and FAILURE does nothing.
                        default:
                            break;
                    }
                }
                return;
            }
            case 6: {
                NetworkDiagnosisFragment networkDiagnosisFragment = (NetworkDiagnosisFragment) target;
                ReportNetworkIssuesViewModel.NavigationState navigationState = (ReportNetworkIssuesViewModel.NavigationState) obj;
                int i6 = NetworkDiagnosisFragment.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkDiagnosisFragment, "this$0");
                // The completion binding must be initialized. Each of the seven reads of it in
                // this branch throws if it is not.
                NetworkDiagnosisCompletionBinding networkDiagnosisCompletionBinding = networkDiagnosisFragment.completionViewBinding;
                if (networkDiagnosisCompletionBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("completionViewBinding");
                    throw null;
                }
                // NavNone hides the whole container; every other state shows it.
                networkDiagnosisCompletionBinding.container.setVisibility(navigationState instanceof ReportNetworkIssuesViewModel.NavigationState.NavNone ? View.GONE : View.VISIBLE);
                // Only NavToDashboard shows the celebration view and the exit button with the
                // awesome message. Every other state, NavNone included, hides both and sets the
                // exit message, so a hidden container still gets its text.
                if (navigationState instanceof ReportNetworkIssuesViewModel.NavigationState.NavToDashboard) {
                    NetworkDiagnosisCompletionBinding networkDiagnosisCompletionBinding2 = networkDiagnosisFragment.completionViewBinding;
                    if (networkDiagnosisCompletionBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("completionViewBinding");
                        throw null;
                    }
                    networkDiagnosisCompletionBinding2.celebrationView.setVisibility(View.VISIBLE);
                    NetworkDiagnosisCompletionBinding networkDiagnosisCompletionBinding3 = networkDiagnosisFragment.completionViewBinding;
                    if (networkDiagnosisCompletionBinding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("completionViewBinding");
                        throw null;
                    }
                    networkDiagnosisCompletionBinding3.exitButton.setVisibility(View.VISIBLE);
                    NetworkDiagnosisCompletionBinding networkDiagnosisCompletionBinding4 = networkDiagnosisFragment.completionViewBinding;
                    if (networkDiagnosisCompletionBinding4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("completionViewBinding");
                        throw null;
                    }
                    networkDiagnosisCompletionBinding4.messageView.setText(networkDiagnosisFragment.getString(R.string.network_diagnosis_completion_awesome));
                } else {
                    NetworkDiagnosisCompletionBinding networkDiagnosisCompletionBinding5 = networkDiagnosisFragment.completionViewBinding;
                    if (networkDiagnosisCompletionBinding5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("completionViewBinding");
                        throw null;
                    }
                    networkDiagnosisCompletionBinding5.celebrationView.setVisibility(View.GONE);
                    NetworkDiagnosisCompletionBinding networkDiagnosisCompletionBinding6 = networkDiagnosisFragment.completionViewBinding;
                    if (networkDiagnosisCompletionBinding6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("completionViewBinding");
                        throw null;
                    }
                    networkDiagnosisCompletionBinding6.exitButton.setVisibility(View.GONE);
                    NetworkDiagnosisCompletionBinding networkDiagnosisCompletionBinding7 = networkDiagnosisFragment.completionViewBinding;
                    if (networkDiagnosisCompletionBinding7 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("completionViewBinding");
                        throw null;
                    }
                    networkDiagnosisCompletionBinding7.messageView.setText(networkDiagnosisFragment.getString(R.string.network_diagnosis_completion_exit));
                }
                return;
            }
            case 7: {
                SpeedTestFragment speedTestFragment = (SpeedTestFragment) target;
                Integer num = (Integer) obj;
                int i7 = SpeedTestFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(speedTestFragment, "this$0");
                SpeedTestBinding speedTestBinding = speedTestFragment.binding;
                if (speedTestBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button button = speedTestBinding.actionButton;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(num, "it");
                // The Integer is unboxed and used directly as a View visibility value, so the
                // emitted numbers must be View.VISIBLE, View.INVISIBLE or View.GONE.
                button.setVisibility(num);
                return;
            }
            case 8: {
                SphereActivatePhysicalCardFragment sphereActivatePhysicalCardFragment = (SphereActivatePhysicalCardFragment) target;
                PrintingErrorViewModel.ViewState viewState = (PrintingErrorViewModel.ViewState) obj;
                int i8 = SphereActivatePhysicalCardFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereActivatePhysicalCardFragment, "this$0");
                PrintingErrorViewModel.ViewState.ShowCard showCard = null;
                // Only a ShowCard state acts. Any other state, or null, leaves showCard null and
                // does nothing.
                if (viewState instanceof PrintingErrorViewModel.ViewState.ShowCard) {
                    showCard = (PrintingErrorViewModel.ViewState.ShowCard) viewState;
                }
                if (showCard != null) {
                    Bundle bundle = new Bundle();
                    // The card is put in the bundle under the key x-card for the fragment created
                    // next.
                    bundle.putParcelable("x-card", showCard.card);
                    FragmentFactory navigator = sphereActivatePhysicalCardFragment.listener;
                    Fragment createdFragment = null;
                    if (navigator != null) {
                        // Asks the listener to create fragment 12008 with false and the bundle.
                        // With no listener, nothing is created and no target is set.
                        createdFragment = navigator.createFragment(12008, false, bundle);
                    }
                    if (createdFragment != null) {
                        // Request code 100 ties results from the new fragment back to this
                        // fragment as its target.
                        createdFragment.setTargetFragment(sphereActivatePhysicalCardFragment, 100);
                    }
                }
                return;
            }
            // Reached for caseId 9 and for any other value outside 0 to 8.
            default: {
                SphereCardOrderFragmentV2 sphereCardOrderFragmentV2 = (SphereCardOrderFragmentV2) target;
                Boolean bool2 = (Boolean) obj;
                SphereCardOrderFragmentV2.Companion companion = SphereCardOrderFragmentV2.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereCardOrderFragmentV2, "this$0");
                SphereCardOrderBinding sphereCardOrderBinding = sphereCardOrderFragmentV2.binding;
                if (sphereCardOrderBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputLayout textInputLayout = sphereCardOrderBinding.nameEditTextLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.nameEditTextLayout");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool2, "it");
                // Visible when the observed flag or the view model's name-field flag is true
                boolean visible = true;
                if (!bool2) {
                    // Read only when the observed flag is false, and a null value counts as false.
                    // For example, false with an unset showNameField hides the field, while true
                    // shows it whatever the view model holds.
                    Boolean value = sphereCardOrderFragmentV2.getViewModel().showNameField.getValue();
                    if (value == null ? true : !value.booleanValue()) {
                        visible = false;
                    }
                }
                ViewExtensions.setVisibleOrGone(textInputLayout, visible);
                return;
            }
        }
    }
}
