package app.animation

import android.animation.Animator
import android.view.animation.Interpolator
import com.alsabex.selfcare.noncircles.ui.onboarding.custom.Direction

/** How a page is brought back onto the onboarding stack: direction, duration in ms, easing, and an optional listener. */
data class SecondaryTransition(
    val direction: Direction,
    val duration: Int,
    val interpolator: Interpolator,
    val listener: Animator.AnimatorListener?
)
