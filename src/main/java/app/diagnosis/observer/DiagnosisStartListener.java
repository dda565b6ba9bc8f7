/*
 * Restarts the loading animation each time it ends while the view model's plan state is still
 * PlanUnknown, so it loops until that state changes. The state is read fresh from the fragment's
 * view model on every end.
 */
package app.diagnosis.observer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;

import viewmodel.ReportNetworkIssuesViewModel;

/**
 * The plan check's loading animation: replays it for as long as the plan is still unknown.
 */
public final class DiagnosisStartListener extends AnimatorListenerAdapter {
    public final NetworkDiagnosisFragment fragment;
    public final LottieAnimationView animationView;

    public DiagnosisStartListener(NetworkDiagnosisFragment fragment, LottieAnimationView animationView) {
        this.fragment = fragment;
        this.animationView = animationView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Compares by identity with the PlanUnknown singleton; any other value, null included,
        // leaves the animation stopped.
        if (fragment.getViewModel().getPlanState().getValue() == ReportNetworkIssuesViewModel.PlanState.PlanUnknown.INSTANCE) {
            animationView.playAnimation();
        }
    }
}
