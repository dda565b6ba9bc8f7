/*
 * Shows a full-screen, undimmed dialog for guests whose overlay darkens the screen except for a
 * circular cut-out that animates from a large radius down to a fixed one near the top edge.
 * Tapping the overlay or the button dismisses it. The dialog fills the parent in both directions
 * and clears the window background, so only the overlay's own paint is visible.
 */
package com.alsabex.selfcare.v2.main.onboarding.view

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import com.alsabex.selfcare.tw.R
import app.ui.click.BaseDialogFragment

class GuestOnboardingDialog : BaseDialogFragment() {

    /**
     * A lazy lookup made before the view exists yields null, and that null is then cached for
     * good.
     */
    private val tooltipOverlayView by lazy {
        view?.findViewById<TooltipOverlayView>(R.id.overlayWithMaskImageView)
    }

    private val onboardingText by lazy {
        view?.findViewById<TextView>(R.id.guest_onboarding_button)
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_guest_onboarding
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setDimAmount(0f)
    }

    override fun configureWindow(window: Window) {
        window.setBackgroundDrawable(null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tooltipOverlayView?.setOnClickListener {
            dismiss()
        }

        onboardingText?.setOnClickListener {
            dismiss()
        }

        tooltipOverlayView?.run {
            val centerX = this@GuestOnboardingDialog.resources.getDimensionPixelSize(R.dimen.increment_1).toFloat()
            val maxRadius = this@GuestOnboardingDialog.resources.getDimensionPixelSize(R.dimen.increment_3).toFloat()

            this.centerX = centerX
            this.centerY = 0f

            // The radius runs from 1080 px down to the increment_3 dimension; with centerY at 0
            // and centerX at increment_1, the circle sits at the top-left corner.
            val animator = ValueAnimator.ofFloat(1080f, maxRadius)
            animator.duration = 1000 // Animation duration in milliseconds
            animator.startDelay = 500L // Delay in milliseconds
            // Shrink the cut-out circle towards its final radius
            animator.addUpdateListener {
                radius = it.animatedValue as Float
                invalidate()
            }
            animator.interpolator = DecelerateInterpolator() // Smooth deceleration

            animator.start()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
