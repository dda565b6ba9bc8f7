package observer

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Grows or shrinks [view]'s height from [fromHeight] to [toHeight] over the animation's duration.
 */
class ResizeAnimation(
    private val view: View,
    private val fromHeight: Int,
    private val toHeight: Int
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        view.layoutParams.height = (fromHeight + (toHeight - fromHeight) * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
