@file:JvmName("ViewFade")

package animation

import android.view.View

/** Animates the view's alpha from its current value to [alpha] over [duration] ms. */
fun View.fadeTo(alpha: Float, duration: Long) {
    animate().alpha(alpha).setDuration(duration)
}
