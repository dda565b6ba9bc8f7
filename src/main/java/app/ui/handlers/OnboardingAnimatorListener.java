package app.ui.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alsabex.selfcare.noncircles.ui.fragment.NCLEventDiscoverFragment;

/**
 * Ends the discover onboarding overlay's fade-in: once the overlay is fully shown, the first hint
 * appears and the overlay starts taking clicks ({@link ViewUpdateTask} kind 0).
 */
public final class OnboardingAnimatorListener extends AnimatorListenerAdapter {
    public final NCLEventDiscoverFragment fragment;

    public OnboardingAnimatorListener(NCLEventDiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        new ViewUpdateTask(fragment, 0).run();
    }
}
