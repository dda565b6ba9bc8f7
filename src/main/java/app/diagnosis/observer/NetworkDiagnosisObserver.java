/*
 * Keeps a speed-test panel in step with the view model's TestMode. Each emission sets the title
 * and completed views from the mode alone, then sets actionView and freshResultView from the mode
 * together with the current speedTestStatus value. Both branches run the same steps on the owner's
 * speedTestViewBinding, which must be set before the first emission, or Intrinsics throws
 * UninitializedPropertyAccessException. The emitted value must be a TestMode, and owner must be
 * the fragment type its kind expects, or a cast throws ClassCastException.
 */
package app.diagnosis.observer;

import android.view.View;
import androidx.lifecycle.Observer;

import com.alsabex.selfcare.ui.fragment.BaseFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.ReportDiagnosisFragment;

import app.databinding.SpeedTestViewBinding;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.ReportNetworkIssuesViewModel;

/**
 * Observes TestMode for one of two fragments: kind 0 expects a NetworkDiagnosisFragment owner, any
 * other kind a ReportDiagnosisFragment.
 * SpeedTestStateObserver writes actionView and freshResultView from the status side, so whichever
 * observer fires last decides them.
 */
public final class NetworkDiagnosisObserver implements Observer {
    public final int kind;

    /**
     * kind, owner and viewModel are stored once and never change, so every emission takes the same
     * branch.
     */
    public NetworkDiagnosisObserver(BaseFragment baseFragment, ReportNetworkIssuesViewModel reportNetworkIssuesViewModel, int kind) { this.kind = kind; this.owner = baseFragment; this.viewModel = reportNetworkIssuesViewModel; }

    public final Object owner;
    /**
     * Read only for speedTestStatus, so the visibility choices use whatever status the view model
     * held when the mode arrived.
     */
    public final ReportNetworkIssuesViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                NetworkDiagnosisFragment this_ =
                        (NetworkDiagnosisFragment) owner;
                // This is the view model captured at construction; this observer never consults
                // the fragment's own view model accessor.
                ReportNetworkIssuesViewModel reportNetworkIssuesViewModel =
                        viewModel;
                ReportNetworkIssuesViewModel.TestMode testMode =
                        (ReportNetworkIssuesViewModel.TestMode) obj;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // Both checks guard the captured references and throw before any view is touched.
                Intrinsics.checkNotNullParameter(reportNetworkIssuesViewModel, "$this_apply");
                // TestModeDone hides titleView and shows completedView; every other mode,
                // including null, does the reverse.
                if (testMode instanceof ReportNetworkIssuesViewModel.TestMode.TestModeDone) {
                    SpeedTestViewBinding speedTestViewBinding = this_.speedTestViewBinding;
                    // The binding field is re-read before each use, and any read that finds null
                    // throws instead of returning.
                    if (speedTestViewBinding != null) {
                        speedTestViewBinding.titleView.setVisibility(View.GONE);
                        SpeedTestViewBinding speedTestViewBinding2 = this_.speedTestViewBinding;
                        if (speedTestViewBinding2 != null) {
                            speedTestViewBinding2.completedView.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                        throw null;
                    }
                } else {
                    SpeedTestViewBinding speedTestViewBinding3 = this_.speedTestViewBinding;
                    if (speedTestViewBinding3 != null) {
                        speedTestViewBinding3.titleView.setVisibility(View.VISIBLE);
                        SpeedTestViewBinding speedTestViewBinding4 = this_.speedTestViewBinding;
                        if (speedTestViewBinding4 != null) {
                            speedTestViewBinding4.completedView.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                        throw null;
                    }
                }
                SpeedTestViewBinding speedTestViewBinding5 = this_.speedTestViewBinding;
                // 8 is View.GONE and 0 is View.VISIBLE; freshResultView starts as GONE and is
                // switched to VISIBLE only below.
                int freshResultVisibility = 8;
                if (speedTestViewBinding5 != null) {
                    // actionView is GONE only for a saved mode while the test runs: TestModeSaved
                    // with SpeedTestRunning gives 8, while TestModeSaved with SpeedTestDone, or
                    // TestModeFresh with SpeedTestRunning, gives 0.
                    speedTestViewBinding5.actionView.setVisibility(testMode instanceof ReportNetworkIssuesViewModel.TestMode.TestModeSaved && (
                            reportNetworkIssuesViewModel.speedTestStatus.getValue()) instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestRunning ? 8 : 0);
                    SpeedTestViewBinding speedTestViewBinding6 = this_.speedTestViewBinding;
                    if (speedTestViewBinding6 != null) {

                        // freshResultView shows only for a fresh mode with a finished test:
                        // TestModeFresh with SpeedTestDone gives 0, and TestModeFresh with
                        // SpeedTestRunning leaves 8.
                        if (testMode instanceof ReportNetworkIssuesViewModel.TestMode.TestModeFresh && (
                                reportNetworkIssuesViewModel.speedTestStatus.getValue()) instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestDone)
                            freshResultVisibility = 0;
                        speedTestViewBinding6.freshResultView.setVisibility(freshResultVisibility);
                        // Returning here skips the throw below, which is reached only when the
                        // binding read at either check is null.
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                throw null;
            }
            default: {
                // This branch runs the same steps as kind 0, applied to a
                // ReportDiagnosisFragment's binding.
                ReportDiagnosisFragment this_ =
                        (ReportDiagnosisFragment) owner;
                ReportNetworkIssuesViewModel reportNetworkIssuesViewModel =
                        viewModel;
                ReportNetworkIssuesViewModel.TestMode testMode =
                        (ReportNetworkIssuesViewModel.TestMode) obj;
                // The captured fragment and view model are null-checked before any view is
                // touched, as in kind 0.
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(reportNetworkIssuesViewModel, "$this_apply");
                // Done versus any other mode toggles titleView and completedView exactly as in
                // kind 0.
                if (testMode instanceof ReportNetworkIssuesViewModel.TestMode.TestModeDone) {
                    SpeedTestViewBinding speedTestViewBinding = this_.speedTestViewBinding;
                    if (speedTestViewBinding != null) {
                        speedTestViewBinding.titleView.setVisibility(View.GONE);
                        SpeedTestViewBinding speedTestViewBinding2 = this_.speedTestViewBinding;
                        if (speedTestViewBinding2 != null) {
                            speedTestViewBinding2.completedView.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                        throw null;
                    }
                } else {
                    SpeedTestViewBinding speedTestViewBinding3 = this_.speedTestViewBinding;
                    if (speedTestViewBinding3 != null) {
                        speedTestViewBinding3.titleView.setVisibility(View.VISIBLE);
                        SpeedTestViewBinding speedTestViewBinding4 = this_.speedTestViewBinding;
                        if (speedTestViewBinding4 != null) {
                            speedTestViewBinding4.completedView.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                        throw null;
                    }
                }
                // From here the binding is read twice more, once per view, and each read throws if
                // the field is unset.
                SpeedTestViewBinding speedTestViewBinding5 = this_.speedTestViewBinding;
                if (speedTestViewBinding5 != null) {
                    // Same actionView rule as kind 0: hidden only for TestModeSaved while the
                    // status is SpeedTestRunning.
                    speedTestViewBinding5.actionView.setVisibility(testMode instanceof ReportNetworkIssuesViewModel.TestMode.TestModeSaved && (
                            reportNetworkIssuesViewModel.speedTestStatus.getValue()) instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestRunning ? 8 : 0);
                    SpeedTestViewBinding speedTestViewBinding6 = this_.speedTestViewBinding;
                    if (speedTestViewBinding6 != null) {
                        // Gives the same result as freshResultVisibility in kind 0, computed inline.
                        int freshResultVisibility = (testMode instanceof ReportNetworkIssuesViewModel.TestMode.TestModeFresh && (
                                reportNetworkIssuesViewModel.speedTestStatus.getValue()) instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestDone)
                                ? 0 : 8;
                        // A null status value fails both instanceof checks, so freshResultView is
                        // hidden.
                        speedTestViewBinding6.freshResultView.setVisibility(freshResultVisibility);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                        throw null;
                    }
                } else {
                    // Each else throws when the binding is unset, so this branch either sets all
                    // four views or stops at the first null read.
                    Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                    throw null;
                }
            }
        }
    }
}
