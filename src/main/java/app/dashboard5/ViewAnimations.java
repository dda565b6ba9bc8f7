/*
 * Static helpers that animate views: a staggered slide-up fade-in, a count-up of a remaining-data
 * figure, an expand or collapse of a view's height, and a horizontal shake. The height animations
 * pair ValueAnimator with this package's listeners, which rewrite layout params each frame and
 * change visibility at the start or end. Several helpers call the static
 * ValueAnimator.setFrameDelay, which affects every animator in the process rather than just the
 * one being built.
 */
package app.dashboard5;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

public class ViewAnimations {

    public static void slideInBounce(View view, int position, int offset) {
        // Cancelling first stops a pending animation from an earlier call from overriding the
        // reset translation and alpha below.
        view.animate().cancel();
        view.setTranslationY(offset);
        view.setAlpha(0F);
        // yBy(-offset) returns the view to its original position. Each position adds 100 ms of
        // delay, so position 3 starts after 300 ms, and the animator starts by itself on the next
        // frame.
        view.animate().alpha(1F)
                .setInterpolator(new OvershootInterpolator())
                .yBy(-offset)
                .setDuration(400)
                .setStartDelay(position * 100);

    }

    /**
     * Does nothing when either text view is null.
     */
    public static void animateRemainingData(TextView primaryText, TextView suffixText, int start, int end, boolean hideUnit) {
        if (primaryText != null && suffixText != null) {
            ValueAnimator animator = new ValueAnimator();
            // Boxed Integer object values need the IntegerEvaluator set below. The count runs from
            // start to end over 1200 ms after an 800 ms delay.
            animator.setObjectValues(start, end);
            animator.addUpdateListener(new RemainingDataUpdateListener(primaryText, suffixText, hideUnit));
            animator.setEvaluator(new IntegerEvaluator());
            animator.setDuration(1200);
            // Static call: this changes the frame delay for all animators, not only this one.
            ValueAnimator.setFrameDelay(60);
            animator.setStartDelay(800);
            animator.start();
        }
    }

    /** Expands or collapses {@code view}; the same as {@link #toggleExpand}. */
    public static ValueAnimator toggle(View view) {
        return toggleExpand(view);
    }

    public static ValueAnimator toggleExpand(View view) {
        // A visible view collapses from its current height to zero and is hidden at the end. Any
        // other view is measured and expanded from zero.
        if (view.getVisibility() == View.VISIBLE) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(view.getHeight(), 0);
            valueAnimator.addUpdateListener(new ViewHeightUpdateListener(view));
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.setStartDelay(300);
            ValueAnimator.setFrameDelay(20);
            valueAnimator.start();
            // The end listener is added after start() but still fires, because the end is reported
            // only when the animation finishes.
            valueAnimator.addListener(new HideOnEndListener(view));
            return valueAnimator;
        } else {
            // Width is limited to the screen width and height is unconstrained, so measuring gives
            // the height the content wants even while the view is GONE.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(Resources.getSystem().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
            int hightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // Fades from 0.2 to full alpha over 300 ms, alongside the height growth.
            view.setAlpha(0.2f);
            view.animate().setStartDelay(0).setDuration(300).alpha(1);
            view.measure(widthSpec, hightSpec);
            int endHeight = view.getMeasuredHeight();
            int startHeight = 0;
            int animationMultiplier = 50;
            timber.log.Timber.tag("AnimationUtils").d("animateViewExpand : startHeight : " + startHeight + " endHeight : " + endHeight);
            // The range is fifty times the target because ExpandHeightUpdateListener divides by
            // 50. For endHeight 120 the animator runs from 0 to 6000 and the heights set go from 0
            // to 120.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight * animationMultiplier);
            valueAnimator.addUpdateListener(new ExpandHeightUpdateListener(view));
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.setStartDelay(500);
            ValueAnimator.setFrameDelay(20);
            valueAnimator.start();
            // The view becomes VISIBLE when the animation reports its start, so it is shown while
            // its height is still near zero.
            valueAnimator.addListener(new ShowOnStartListener(view));
            return valueAnimator;
        }
    }

    public static void shake(View view) {
        // CycleInterpolator(5) gives five back-and-forth cycles over 500 ms, swinging between -10
        // and 10 pixels on x. This legacy Animation moves only the drawing, not the layout
        // position.
        TranslateAnimation animShake = new TranslateAnimation(0, 10, 0, 0);
        animShake.setDuration(500);
        animShake.setInterpolator(new CycleInterpolator(5));
        view.startAnimation(animShake);
    }
}
