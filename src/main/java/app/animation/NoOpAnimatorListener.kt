/*
 * Lets subclasses implement only onAnimationEnd by giving empty repeat, cancel and start
 * callbacks.
 */
package app.animation

import android.animation.Animator

abstract class NoOpAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
