/*
 * Sets a TooltipOverlayView's radius to each float value from the animator and redraws the view;
 * only the radius changes.
 */
package app.onboarding.animation

import android.animation.ValueAnimator
import com.alsabex.selfcare.v2.main.onboarding.view.TooltipOverlayView

class TooltipAlphaListener (private val tooltipOverlayView: TooltipOverlayView)
    : ValueAnimator.AnimatorUpdateListener{
        override fun onAnimationUpdate(ValueAnimator: ValueAnimator) {
            tooltipOverlayView.radius = ValueAnimator.animatedValue as Float
            tooltipOverlayView.invalidate()
        }
}
