/*
 * Keeps a speed-test panel in step with the view model's SpeedTestStatus. Each emitted status sets
 * the title text and the visibility of the status, action, pre-test, result, done, progress and
 * fresh-result views. Most of these depend on the status alone; actionView and freshResultView
 * also read the current testMode value, and progress visibility comes from the view model. kind 0
 * expects a NetworkDiagnosisFragment owner and any other kind a ReportDiagnosisFragment, and both
 * branches run identical steps. The owner's speedTestViewBinding must be set first, since each
 * null read throws UninitializedPropertyAccessException.
 */
package app.diagnosis.observer;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alsabex.selfcare.ui.fragment.BaseFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.ReportDiagnosisFragment;

import app.databinding.SpeedTestViewBinding;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.ReportNetworkIssuesViewModel;

public final class SpeedTestStateObserver implements Observer {
    /**
     * Fixed at construction, so every emission goes down the same branch; owner must match it, or
     * the cast throws ClassCastException.
     */
    public final int kind;

    public SpeedTestStateObserver(BaseFragment baseFragment, ReportNetworkIssuesViewModel reportNetworkIssuesViewModel, int kind) { this.kind = kind; this.owner = baseFragment; this.viewModel = reportNetworkIssuesViewModel; }

    public final Object owner;
    /**
     * This captured instance supplies testMode and getProgressVisibility; the title text instead
     * comes from the fragment's getViewModel().
     */
    public final ReportNetworkIssuesViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                NetworkDiagnosisFragment this_ =
                        (NetworkDiagnosisFragment) owner;
                ReportNetworkIssuesViewModel reportNetworkIssuesViewModel =
                        viewModel;
                ReportNetworkIssuesViewModel.SpeedTestStatus speedTestStatus =
                        (ReportNetworkIssuesViewModel.SpeedTestStatus) obj;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // Both captured references are null-checked before any view changes.
                Intrinsics.checkNotNullParameter(reportNetworkIssuesViewModel, "$this_apply");
                SpeedTestViewBinding speedTestViewBinding = this_.speedTestViewBinding;
                if (speedTestViewBinding != null) {
                    // statusView is hidden only while idle: SpeedTestIdle gives GONE, and any
                    // other status gives VISIBLE.
                    speedTestViewBinding.statusView.setVisibility((speedTestStatus instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestIdle) ? View.GONE : View.VISIBLE);
                    SpeedTestViewBinding speedTestViewBinding2 = this_.speedTestViewBinding;
                    if (speedTestViewBinding2 != null) {
                        TextView textView = speedTestViewBinding2.titleView;
                        // The title uses the fragment's getViewModel(), not the captured
                        // viewModel; the value getSpeedTestTitle returns for the status is
                        // resolved through the fragment's getString.
                        ReportNetworkIssuesViewModel viewModel = this_.getViewModel();
                        // This throws if the emitted status is null, so none of the later views
                        // are updated for a null value; statusView has already been set by then.
                        Intrinsics.checkNotNullExpressionValue(speedTestStatus, "it");
                        textView.setText(this_.getString(viewModel.getSpeedTestTitle(speedTestStatus)));
                        SpeedTestViewBinding speedTestViewBinding3 = this_.speedTestViewBinding;
                        if (speedTestViewBinding3 != null) {
                            // actionView is GONE for SpeedTestDone in any mode, or for
                            // SpeedTestRunning with testMode TestModeSaved; Running with
                            // TestModeFresh gives 0. For Done with TestModeSaved this gives GONE,
                            // but a later TestMode emission handled by NetworkDiagnosisObserver
                            // sets VISIBLE, because that rule hides only Saved with Running.
                            speedTestViewBinding3.actionView.setVisibility((speedTestStatus instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestDone || (
                                    speedTestStatus instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestRunning
                                            && (reportNetworkIssuesViewModel.testMode.getValue()) instanceof ReportNetworkIssuesViewModel.TestMode.TestModeSaved)) ? 8 : 0);
                            SpeedTestViewBinding speedTestViewBinding4 = this_.speedTestViewBinding;
                            if (speedTestViewBinding4 != null) {
                                // preTestView shows only during SpeedTestPreTest.
                                speedTestViewBinding4.preTestView.setVisibility(speedTestStatus instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestPreTest ? View.VISIBLE : View.GONE);
                                SpeedTestViewBinding speedTestViewBinding5 = this_.speedTestViewBinding;
                                if (speedTestViewBinding5 != null) {
                                    // resultView stays visible from Running through Done, so
                                    // results remain on screen once the test finishes; for
                                    // example, PreTest gives GONE and Running gives VISIBLE.
                                    speedTestViewBinding5.resultView.setVisibility((speedTestStatus instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestRunning || (speedTestStatus instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestDone)) ? View.VISIBLE : View.GONE);
                                    SpeedTestViewBinding speedTestViewBinding6 = this_.speedTestViewBinding;
                                    if (speedTestViewBinding6 != null) {
                                        // doneView shows only for SpeedTestDone.
                                        speedTestViewBinding6.doneView.setVisibility((speedTestStatus instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestDone) ? View.VISIBLE : View.GONE);
                                        SpeedTestViewBinding speedTestViewBinding7 = this_.speedTestViewBinding;
                                        if (speedTestViewBinding7 != null) {
                                            // Visibility is delegated to the view model, and its
                                            // int result goes straight to setVisibility, so the
                                            // progress rule lives there rather than in this
                                            // observer.
                                            speedTestViewBinding7.progressView.setVisibility(reportNetworkIssuesViewModel.getProgressVisibility(speedTestStatus));
                                            SpeedTestViewBinding speedTestViewBinding8 =
                                                    this_.speedTestViewBinding;
                                            if (speedTestViewBinding8 != null) {
                                                // freshResultView is 0 only for SpeedTestDone with
                                                // testMode TestModeFresh; the same pair is tested
                                                // from the mode side, so both observers agree on
                                                // this view.
                                                speedTestViewBinding8.freshResultView.setVisibility(
                                                        ((speedTestStatus instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestDone) && (
                                                                reportNetworkIssuesViewModel.testMode.getValue()) instanceof ReportNetworkIssuesViewModel.TestMode.TestModeFresh) ? 0 : 8);
                                                // Normal exit once all eight view writes are done;
                                                // the throws below are reached only when the binding
                                                // read at the matching level is null.
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                    throw null;
                }
                // Reached when the first binding read is null, before any view is touched.
                Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                throw null;
            }
            default: {
                // Same sequence for a ReportDiagnosisFragment owner; only the cast differs.
                ReportDiagnosisFragment this_ =
                        (ReportDiagnosisFragment) owner;
                ReportNetworkIssuesViewModel reportNetworkIssuesViewModel =
                        viewModel;
                ReportNetworkIssuesViewModel.SpeedTestStatus speedTestStatus =
                        (ReportNetworkIssuesViewModel.SpeedTestStatus) obj;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(reportNetworkIssuesViewModel, "$this_apply");
                // The binding is re-read before every view write, so each nested check can throw
                // on its own.
                SpeedTestViewBinding speedTestViewBinding = this_.speedTestViewBinding;
                if (speedTestViewBinding != null) {
                    // A null status fails this instanceof check and shows statusView, and then the
                    // status check below throws.
                    speedTestViewBinding.statusView.setVisibility((speedTestStatus instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestIdle) ? View.GONE : View.VISIBLE);
                    SpeedTestViewBinding speedTestViewBinding2 = this_.speedTestViewBinding;
                    if (speedTestViewBinding2 != null) {
                        TextView textView = speedTestViewBinding2.titleView;
                        // As in kind 0, the title resource comes from the fragment's own
                        // getViewModel(), not from the captured instance.
                        ReportNetworkIssuesViewModel viewModel = this_.getViewModel();
                        Intrinsics.checkNotNullExpressionValue(speedTestStatus, "it");
                        textView.setText(this_.getString(viewModel.getSpeedTestTitle(speedTestStatus)));
                        SpeedTestViewBinding speedTestViewBinding3 = this_.speedTestViewBinding;
                        if (speedTestViewBinding3 != null) {
                            // Same actionView rule as kind 0: hidden for Done, or for Running
                            // while testMode is TestModeSaved.
                            speedTestViewBinding3.actionView.setVisibility((speedTestStatus instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestDone || (
                                    speedTestStatus instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestRunning
                                            && (reportNetworkIssuesViewModel.testMode.getValue()) instanceof ReportNetworkIssuesViewModel.TestMode.TestModeSaved)) ? 8 : 0);
                            SpeedTestViewBinding speedTestViewBinding4 = this_.speedTestViewBinding;
                            if (speedTestViewBinding4 != null) {
                                // The pre-test, result and done views follow the status alone.
                                speedTestViewBinding4.preTestView.setVisibility(speedTestStatus instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestPreTest ? View.VISIBLE : View.GONE);
                                SpeedTestViewBinding speedTestViewBinding5 = this_.speedTestViewBinding;
                                if (speedTestViewBinding5 != null) {
                                    speedTestViewBinding5.resultView.setVisibility((speedTestStatus instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestRunning || (speedTestStatus instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestDone)) ? View.VISIBLE : View.GONE);
                                    SpeedTestViewBinding speedTestViewBinding6 = this_.speedTestViewBinding;
                                    if (speedTestViewBinding6 != null) {
                                        speedTestViewBinding6.doneView.setVisibility((speedTestStatus instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestDone) ? View.VISIBLE : View.GONE);
                                        SpeedTestViewBinding speedTestViewBinding7 = this_.speedTestViewBinding;
                                        if (speedTestViewBinding7 != null) {
                                            // Progress visibility again comes straight from
                                            // getProgressVisibility.
                                            speedTestViewBinding7.progressView.setVisibility(reportNetworkIssuesViewModel.getProgressVisibility(speedTestStatus));
                                            SpeedTestViewBinding speedTestViewBinding8 =
                                                    this_.speedTestViewBinding;
                                            if (speedTestViewBinding8 != null) {
                                                // Fresh results show only for SpeedTestDone in
                                                // TestModeFresh; for example, Done with
                                                // TestModeSaved gives 8.
                                                speedTestViewBinding8.freshResultView.setVisibility(
                                                        ((speedTestStatus instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestDone) && (
                                                                reportNetworkIssuesViewModel.testMode.getValue()) instanceof ReportNetworkIssuesViewModel.TestMode.TestModeFresh) ? 0 : 8);
                                                // Normal exit; the throws that follow match the
                                                // nested binding reads from innermost to outermost.
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                    throw null;
                }
                // Reached when the first binding read in this branch is null.
                Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                throw null;
            }
        }
    }
}
