package app.diagnosis.observer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;

/**
 * The data balance check's success animation: once it has played, the diagnosis moves on to its next step.
 */
public final class SuccessAnimationListener extends AnimatorListenerAdapter {
    public final NetworkDiagnosisFragment fragment;

    public SuccessAnimationListener(NetworkDiagnosisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        fragment.getViewModel().updateNavigation();
    }
}
