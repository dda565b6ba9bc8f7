/*
 * Walks the user through a list of onboarding guides in one full-screen dialog, moving a circular
 * cut-out in the overlay to each guide's position and showing that guide's texts. onCreate copies
 * the guides from the arguments, onViewCreated shows the first one, and each button tap calls
 * showGuide again, which picks the first guide not yet marked shown and then marks it. When none
 * remain the dialog dismisses after 200 ms, and each dismiss reports onFinished to the host if it
 * implements the callback.
 */
package com.alsabex.selfcare.v2.main.onboarding.view

import app.dashboard5.ViewUtils as DimensionUtils
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.alsabex.commonui.fragments.onboarding.OnboardingFragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.main.onboarding.model.data.Aligment
import onboarding2.OnBoardingGuideItem
import app.ui.click.BaseDialogFragment
import logging.AppLog

class OnboardingGuidesDialog : BaseDialogFragment() {

    private val holderView by lazy {
        view?.findViewById<ViewGroup>(R.id.onboardingGuideHolder)
    }

    private val titleView by lazy {
        view?.findViewById<TextView>(R.id.tvTitle)
    }

    private val messageView by lazy {
        view?.findViewById<TextView>(R.id.tvMessage)
    }

    private val nextBtnView by lazy {
        view?.findViewById<Button>(R.id.btnAction)
    }

    private val tooltipOverlayView by lazy {
        view?.findViewById<TooltipOverlayView>(R.id.overlayWithMaskImageView)
    }

    /**
     * Progress lives in each item's wasShown flag rather than in an index, so currentPage and
     * showGuide see the same state.
     */
    private val guides = ArrayList<OnBoardingGuideItem>()
    private var callback: OnboardingFragment.OnboardingCallback? = null

    /** The guides still to go through; the Java click handler shows the current one again. */
    @JvmField val currentPage = guides

    fun showPage(page: ArrayList<OnBoardingGuideItem>) = showGuide(page)

    override fun getLayoutResId(): Int {
        return R.layout.fragment_dialog_onboarding_home
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement the callback, in which case dismissing reports
        // nothing.
        callback = context as? OnboardingFragment.OnboardingCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        guides.addAll(arguments?.getParcelableArrayList<OnBoardingGuideItem>("guides_list_key") ?: arrayListOf())
        // A missing or empty argument list logs a warning and dismisses straight away, which also
        // triggers onFinished.
        if (guides.isEmpty()) {
            AppLog.w("Onboarding guide list is empty")
            dismiss()
        }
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
        showGuide(guides)
    }

    /**
     * Example: with three guides where the first is already shown, the second is displayed and
     * flagged, and the next tap shows the third; a further tap finds none left and schedules
     * dismiss.
     */
    private fun showGuide(guides: ArrayList<OnBoardingGuideItem>) {
        val toShowGuides = guides.filter { !it.wasShown }
        if (toShowGuides.isEmpty()) {
            Handler().postDelayed({
                this.dismiss()
            }, 200)
            return
        }
        val guide = toShowGuides.first()
        tooltipOverlayView?.run {
            val centerX = guide.x
            val centerY = guide.y
            val maxRadius = guide.radius
            this.radius = maxRadius
            this.centerY = centerY
            // Only centerX animates, starting from its current value; radius and centerY jump to
            // the new guide's values at once.
            val animator = ValueAnimator.ofFloat(this.centerX, centerX)
            animator.duration = 500
            // Move the cut-out circle to the new guide position
            animator.addUpdateListener {
                this.centerX = it.animatedValue as Float
                invalidate()
            }
            animator.start()
        }

        val item = guide.guide

        titleView?.text = getString(item.titleRes)
        messageView?.text = getString(item.msgRes)
        nextBtnView?.text = getString(item.btnTextRes)

        // Uses the field, not the parameter, so a list passed to showPage is walked once and later
        // taps return to the dialog's own guides.
        nextBtnView?.setOnClickListener {
            showGuide(this.guides)
        }

        when (item.alignment) {
            Aligment.LEFT -> {
                animateTextViews(
                    Gravity.START,
                    titleView,
                    messageView
                )
                applyMargin(Aligment.LEFT, holderView, item.xOffset.toFloat())
            }
            // CENTER still applies a start margin, while LEFT leaves the button gravity as an
            // earlier guide set it.
            Aligment.CENTER -> {
                animateTextViews(Gravity.CENTER, titleView, messageView)
                setButtonGravity(Gravity.CENTER, nextBtnView)
                applyMargin(Aligment.LEFT, holderView, item.xOffset.toFloat())
            }
            Aligment.RIGHT -> {
                animateTextViews(Gravity.END, titleView, messageView)
                setButtonGravity(Gravity.END, nextBtnView)
                applyMargin(Aligment.RIGHT, holderView, item.xOffset.toFloat())
            }
        }
        // Flagged only after the views are set, so the next call moves on to the following guide.
        guide.wasShown = true
    }

    override fun dismiss() {
        callback?.onFinished()
        super.dismiss()
    }

    /**
     * Each view's gravity is set first, then it fades from transparent to opaque over
     * ANIMATION_DURATION; null views are skipped.
     */
    private fun animateTextViews(gravity: Int, vararg views: TextView?) {
        views.forEach {
            it?.alpha = 0f
            it?.gravity = gravity
            it?.animate()
                ?.setDuration(ANIMATION_DURATION)
                ?.alpha(1f)
        }
    }

    private fun setButtonGravity(gravity: Int, button: Button?) {
        button?.apply {
            alpha = 0f
            layoutParams = (layoutParams as? LinearLayout.LayoutParams)
                ?.apply {
                    this.gravity = gravity
                }
            this.animate()?.setDuration(ANIMATION_DURATION)?.alpha(1f)
        }
    }

    private fun applyMargin(alignment: Aligment, holder: ViewGroup?, xOffset: Float) {
        holder?.apply {
            layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                when (alignment) {
                    Aligment.LEFT -> {
                        // xOffset is treated as dp and converted to pixels; for CENTER the margins
                        // are left untouched.
                        this.marginStart = DimensionUtils.dpToPx(context, xOffset)
                    }
                    Aligment.RIGHT -> {
                        this.marginEnd = DimensionUtils.dpToPx(context, xOffset)
                    }
                    Aligment.CENTER -> {
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /** Class-init marker read by Java dispatchers. */
        const val NO_VALUE = 0
        private const val ANIMATION_DURATION = 1200L
    }

}
