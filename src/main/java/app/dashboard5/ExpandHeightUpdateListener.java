/*
 * Sets the view's layout height to each animated value divided by 50 and logs the raw value.
 * ViewAnimations.toggleExpand animates to fifty times the measured height for this listener.
 */
package app.dashboard5;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class ExpandHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public ExpandHeightUpdateListener(View view) {
        this.view = view;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int value = (int) animator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Integer division: an animated value of 1234 gives height 24, and the final value
        // endHeight * 50 gives back exactly endHeight.
        layoutParams.height = value / 50;
        timber.log.Timber.tag("AnimationUtils").d("animateViewExpand : " + value);
        // Reassigning the modified params requests a new layout, so the height change becomes
        // visible.
        view.setLayoutParams(layoutParams);
    }
}
