package app.animation

import android.animation.Animator
import android.view.animation.Interpolator
import com.alsabex.selfcare.noncircles.ui.onboarding.custom.Direction

/** How the current onboarding page is moved out of the stack: direction, duration in ms, easing, and an optional listener. */
data class PrimaryTransition(
    val direction: Direction,
    val duration: Int,
    val interpolator: Interpolator,
    val listener: Animator.AnimatorListener?
)
