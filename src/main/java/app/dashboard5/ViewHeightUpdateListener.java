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
        // The value is used directly as the pixel height. A view without layout params throws
        // here.
        layoutParams.height = value;
        n30.a_2.d("AnimationUtils").a("animateViewExpand : " + value);
        view.setLayoutParams(layoutParams);
    }
}
