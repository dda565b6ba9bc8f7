/*
 * Animator update listener that puts each animated value into the view's top padding while keeping
 * its left, right and bottom padding. It requires an animator that yields Integer values, since a
 * different type fails the cast.
 */
package app.callbacks5;

import android.animation.ValueAnimator;
import android.view.View;

import com.alsabex.selfcare.ui.fragment.BaseFragment;

public final class ViewPaddingUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ViewPaddingUpdater(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = this.view;
        String str = BaseFragment.TAG;
        view.setPadding(view.getPaddingLeft(), (Integer) valueAnimator.getAnimatedValue(), view.getPaddingRight(), view.getPaddingBottom());
    }
}
