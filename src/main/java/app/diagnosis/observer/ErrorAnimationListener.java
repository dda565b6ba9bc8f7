package app.diagnosis.observer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;

/**
 * The data balance check's error animation (zero or throttled balance): once it has played, the diagnosis
 * moves on, to the speed test the view model picks for such a balance.
 */
public final class ErrorAnimationListener extends AnimatorListenerAdapter {
    public final NetworkDiagnosisFragment fragment;

    public ErrorAnimationListener(NetworkDiagnosisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        fragment.getViewModel().updateNavigation();
    }
}
