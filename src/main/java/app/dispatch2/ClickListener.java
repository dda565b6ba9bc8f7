/*
 * Routes a view click to one of several screens, chosen by the integer caseId given at
 * construction. The target object is cast by each case to the type that case expects, so a caseId
 * must always be paired with a matching target, or the click fails with a ClassCastException.
 * Cases 0 to 11 are explicit, and any other value, negative ones included, falls to the default
 * passport handler. Both fields are final, so one listener instance always runs the same branch
 * against the same object.
 */
package app.dispatch2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alsabex.commonui.views.PlanSummaryView;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.dashboard.telco.view.dialog.OptInSuccessDialog;
import com.alsabex.selfcare.discover.landing.DiscoverLandingAdapter;
import com.alsabex.selfcare.discover.movies.MoviesDiscoverFragment;
import com.alsabex.selfcare.tellelin.TelleLinFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.activity.SplashAnimationActivity;
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.CreditCapDialogFragment;
import com.alsabex.selfcare.v2.multisim.view.AddMultiSimFragment;
import com.alsabex.selfcare.v2.multisim.view.MultiSimDeliveryDetailsFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.ReportDiagnosisFragment;
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment;
import com.alsabex.selfcare.v2.sphere.view.passport.SphereActivatePassportFragment;

import app.util2.DashboardUtils;
import app.databinding.ReportDiagnosisBinding;
import app.dashboard5.FileShareUtils;
import app.map.FragmentFactory;
import multisim.DetailsViewModel;
import app.plans.PlanAddonItem;
import sim.plan.MMSPlanSummaryData;
import app.sphere.base.SphereBaseSuccessFragment;
import app.instrumentation.Instrumentation;
import viewmodel.ReportNetworkIssuesViewModel;

import java.util.ArrayList;

public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and is read on every click, never changed after construction.
     */
    public final int caseId;
    /**
     * Held as Object because each case needs a different type; the cast happens only when a click
     * arrives, not when the listener is built.
     */
    public final Object target;

    /**
     * The argument order is target first, then caseId, the reverse of the field order.
     */
    public ClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.caseId) {
            case 0: {
                final OptInSuccessDialog optInSuccessDialog = (OptInSuccessDialog) this.target;
                optInSuccessDialog.dismiss();
                return;
            }
            case 1: {
                final DiscoverLandingAdapter adapter = (DiscoverLandingAdapter) this.target;
                adapter.listener.onClicked();
                return;
            }
            case 2: {
                final MoviesDiscoverFragment moviesDiscoverFragment = (MoviesDiscoverFragment) this.target;
                moviesDiscoverFragment.handleActionClick();
                return;
            }
            case 3: {
                // Cast to TelleLinFragment, but kept as a plain Fragment because only getString
                // and getActivity are needed.
                final Fragment telleLinFragment = (TelleLinFragment) this.target;
                final String url = telleLinFragment.getString(R.string.dream_plan_google_form1);
                // getActivity is null when the fragment is not attached; the URL is then not
                // opened, but the tracking call below still runs.
                if (telleLinFragment.getActivity() != null) {
                    FileShareUtils.openUrl(telleLinFragment.getActivity(), url, false, true);
                }
                Instrumentation.INSTANCE.trackResource(R.string.dream_plan_4, ViewIdentifierType.telleLin,
                        UserAction.click, null, null, null);
                return;
            }
            case 4: {
                final SplashAnimationActivity activity = (SplashAnimationActivity) this.target;
                // The empty intent is given to DashboardUtils.setRegistrationComponent together
                // with the activity before the NAV_BUY_PLAN extra is added.
                final Intent intent = new Intent();
                DashboardUtils.setRegistrationComponent(intent, activity);
                intent.putExtra("NAV_BUY_PLAN", true);
                // Launches a copy of the prepared intent, then finishes the splash activity so it
                // is closed after the launch.
                activity.startActivity(new Intent(intent));
                activity.finish();
                return;
            }
            case 5: {
                final CreditCapDialogFragment creditCapDialogFragment = (CreditCapDialogFragment) this.target;
                creditCapDialogFragment.dismiss();
                return;
            }
            case 6: {
                final FragmentFactory fragmentFactory = (FragmentFactory) this.target;
                // The value returned by createFragment is discarded.
                fragmentFactory.createFragment(14001, true, null);
                return;
            }
            case 7: {
                final PlanAddonItem planAddonItem = (PlanAddonItem) this.target;
                // The close event carries the item id, the addon identifier name, and the negation
                // of isSubscribed as text, so an unsubscribed item reports "true"; tracking runs
                // before the dialog is dismissed.
                planAddonItem.getShopInstrumentation().getVasTracker().trackProductClose(planAddonItem.getItem().getId(),
                        ViewIdentifierType.addon.name(), String.valueOf(!planAddonItem.getItem().isSubscribed()));
                planAddonItem.dismiss();
                return;
            }
            case 8: {
                final AddMultiSimFragment addMultiSimFragment = (AddMultiSimFragment) this.target;
                // The fragment's selections and plan summary texts are copied into its view model
                // before the transaction, so the view model already holds them when the delivery
                // details fragment replaces this content.
                addMultiSimFragment.getViewModel().selectedPlan = addMultiSimFragment.selectedPlan;
                final MMSPlanSummaryData summaryData = addMultiSimFragment.getViewModel().planSummaryData;
                final PlanSummaryView summaryView = addMultiSimFragment.planSummary;
                // The adapter's list reference itself is stored in the summary data, so later
                // changes to that list are seen through planSummaryData too.
                final ArrayList<String> items = summaryView.getAdapter().items;
                summaryData.items = items;
                final MMSPlanSummaryData summaryData2 = addMultiSimFragment.getViewModel().planSummaryData;
                final PlanSummaryView summaryView2 = addMultiSimFragment.planSummary;
                summaryData2.priceTitle = summaryView2.getPriceTitleText();
                addMultiSimFragment.getViewModel().selectedOption = addMultiSimFragment.selectedOption;
                final DetailsViewModel detailsViewModel = addMultiSimFragment.getViewModel();
                final PlanSummaryView summaryView3 = addMultiSimFragment.planSummary;
                final String thereafterPriceText = summaryView3.getThereafterPriceText();
                detailsViewModel.thereafterPriceText = thereafterPriceText;
                // The new fragment gets an empty arguments bundle; all data travels through the
                // view model fields set above.
                final Bundle bundle = new Bundle();
                final Fragment fragment = new MultiSimDeliveryDetailsFragment();
                fragment.setArguments(bundle);
                final FragmentManager childFragmentManager = addMultiSimFragment.getChildFragmentManager();
                final androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                // Replaces whatever is in content_container inside this fragment's child manager,
                // and the same name is used as the back stack entry so Back returns to the add
                // screen.
                transaction.replace(R.id.content_container, fragment, "MultiSimsDeliveryDetailsFragment");
                transaction.addToBackStack("MultiSimsDeliveryDetailsFragment");
                // commit schedules the transaction rather than running it at once, so the new
                // fragment is not yet shown when onClick returns.
                transaction.commit();
                return;
            }
            case 9: {
                final ReportDiagnosisFragment reportDiagnosisFragment = (ReportDiagnosisFragment) this.target;
                final ReportNetworkIssuesViewModel viewModel = reportDiagnosisFragment.getViewModel();
                final ReportDiagnosisBinding binding = reportDiagnosisFragment.binding;
                // Both text inputs are read into the view model before createReport is called
                // below.
                final String location = binding.locationInput.getText().toString();
                viewModel.location = location;
                final ReportNetworkIssuesViewModel viewModel2 = reportDiagnosisFragment.getViewModel();
                final ReportDiagnosisBinding binding2 = reportDiagnosisFragment.binding;
                final String details = binding2.detailsInput.getText().toString();
                viewModel2.details = details;
                final ReportNetworkIssuesViewModel viewModel3 = reportDiagnosisFragment.getViewModel();
                // The instrumentation event is sent before the connectivity check, so it fires
                // even when the report is not sent.
                viewModel3.instrumentationEvents.onNext(R.string.report_diagnosis_send_report_instrument);
                // Only send the report when the network is available
                if (viewModel3.networkChecker.isConnected()) {
                    // postValue hands the report to observers on the main thread later; when
                    // offline the noNetwork subject gets true instead and no report is built.
                    viewModel3.report.postValue(viewModel3.createReport());
                } else {
                    viewModel3.noNetwork.onNext(Boolean.TRUE);
                }
                return;
            }
            case 10: {
                final SpeedTestFragment speedTestFragment = (SpeedTestFragment) this.target;
                speedTestFragment.onStartClicked();
                return;
            }
            case 11: {
                final SphereBaseSuccessFragment sphereBaseSuccessFragment = (SphereBaseSuccessFragment) this.target;
                sphereBaseSuccessFragment.setupViews();
                return;
            }
            default:
                // Catches every caseId above 11 or below 0 and also passes the clicked view on.
                SphereActivatePassportFragment.onPassportClick((SphereActivatePassportFragment) this.target, view);
                return;
        }
    }
}
