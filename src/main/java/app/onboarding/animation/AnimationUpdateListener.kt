/*
 * Drives a view from a float animator, with kind choosing the effect. Kind 0 sets a
 * TooltipOverlayView's centerX to the animated value. Any other kind scales a PinEditText's paint
 * text size by that value and sets its alpha to value × 255, so 0.5 gives 127. The view is cast on
 * every frame, so a view that does not match kind throws.
 */
package app.onboarding.animation

import android.animation.ValueAnimator
import android.view.View
import com.alsabex.selfcare.v2.main.onboarding.view.TooltipOverlayView
import com.alsabex.selfcare.v2.sphere.widget.PinEditText

class AnimationUpdateListener(view: View, private val kind: Int): ValueAnimator.AnimatorUpdateListener {

    private val target: Any = view

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val overlay = target as TooltipOverlayView
                overlay.centerX = animation.animatedValue as Float
                overlay.invalidate()
            }
            else -> {
                val pinEditText = target as PinEditText
                val scale = animation.animatedValue as Float
                pinEditText.mTextPaint.textSize = pinEditText.textSize * scale
                pinEditText.mTextPaint.alpha = (255 * scale).toInt()
                pinEditText.postInvalidate()
            }
        }
    }
}
