/*
 * Loops the balance loading animation by replaying it from its end callback. The data balance
 * state is read from the fragment's view model each time, so the first end after the state changes
 * lets the animation stop.
 */
package app.diagnosis.observer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;

import viewmodel.ReportNetworkIssuesViewModel;

/**
 * The data balance check's loading animation: replays it for as long as the balance is still loading.
 */
public final class LoadingAnimationListener extends AnimatorListenerAdapter {
    public final NetworkDiagnosisFragment fragment;
    public final LottieAnimationView animationView;

    public LoadingAnimationListener(NetworkDiagnosisFragment fragment, LottieAnimationView animationView) {
        this.fragment = fragment;
        this.animationView = animationView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Identity check against the BalanceLoading singleton; a null or any other state ends the
        // loop.
        if (fragment.getViewModel().getDataBalanceState().getValue() == ReportNetworkIssuesViewModel.DataBalanceState.BalanceLoading.INSTANCE) {
            animationView.playAnimation();
        }
    }
}
