/*
 * Copies each animated int directly into the view's layout height and logs it. toggleExpand uses
 * it to collapse a visible view to zero, and unlike ExpandHeightUpdateListener it applies no
 * scaling.
 */
package app.dashboard5;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class ViewHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public ViewHeightUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int value = (int) animator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = value;
        timber.log.Timber.tag("AnimationUtils").d("animateViewExpand : " + value);
        // Reassigning the params requests a new layout, so each new height is shown on screen.
        view.setLayoutParams(layoutParams);
    }
}
