/*
 * Draws a card with a progress gauge and an optional title, subtitle, description, background
 * image and icon, all filled in by bind. The layout is inflated into this view in init, where the
 * title's text style is read once from the XML attributes and kept for every later bind. Images
 * are loaded through the Glide RequestManager passed to bind, and the gauge is either cleared for
 * zero or animated up to the given percentage.
 */
package com.alsabex.commonui.views

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.CompoundDrawableTarget
import com.bumptech.glide.RequestManager
import com.alsabex.selfcare.tw.R
import com.google.android.material.card.MaterialCardView

class BaseCardGaugeView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    private val innerCard: MaterialCardView
    private val gauge: ProgressBar
    private val titleView: TextView
    private val imageView: ImageView
    private val subtitleView: TextView
    val descriptionView: TextView
    @StyleRes private val titleStyle: Int

    init {
        View.inflate(context, R.layout.base_card_gauge_view, this)
        innerCard = findViewById(R.id.innerCardView)
        gauge = findViewById(R.id.gauge)
        titleView = findViewById(R.id.gaugeTitle)
        imageView = findViewById(R.id.gaugeImage)
        subtitleView = findViewById(R.id.gaugeSubtitle)
        descriptionView = findViewById(R.id.gaugeDescription)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseCardGaugeView)
        // Index 0 is the first attribute of the BaseCardGaugeView styleable; when it is not set in
        // XML, the H4 style is used.
        titleStyle = typedArray.getResourceId(0, R.style.H4)
        typedArray.recycle()
    }

    /**
     * Each nullable text or URL makes its view visible and fills it. A null leaves that view's
     * visibility and content as they already were.
     */
    fun bind(
        requestManager: RequestManager,
        progressPercentage: Float,
        title: String?,
        description: String?,
        subtitle: String?,
        backgroundImageUrl: String?,
        iconDescription: String?,
        onClickHandler: () -> Unit
    ) {

        title?.let {
            titleView.visibility = View.VISIBLE
            titleView.text = it
            // The text appearance is applied first because it can set its own color and typeface,
            // and the next two lines override both.
            titleView.setTextAppearance(titleView.context, titleStyle)
            titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.circlesBlack))
            titleView.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }

        description?.let {
            descriptionView.visibility = View.VISIBLE
            descriptionView.text = it
        }

        subtitle?.let {
            subtitleView.visibility = View.VISIBLE
            subtitleView.text = it
        }

        backgroundImageUrl?.let {
            imageView.visibility = View.VISIBLE
            (requestManager as RequestManager).asDrawable()
                .load(it)
                .into(imageView)
        }

        iconDescription?.let {
            // The icon is loaded into a custom target instead of an ImageView. If loading fails,
            // the info drawable is shown.
            val target = CompoundDrawableTarget(this)
            (requestManager as RequestManager).asDrawable()
                .load(iconDescription)
                .error(R.drawable.ud_info_icon)
                .into(target)
        }

        innerCard.setOnClickListener(ClickDispatcher(onClickHandler, 0))

        // Exactly zero clears the bar, and any other value is animated.
        if (progressPercentage == 0F) {
            gauge.zeroGauge(progressPercentage)
        } else {
            gauge.animateGauge(progressPercentage)
        }
    }

    private fun ProgressBar.zeroGauge(value: Float) {
        // Removing the progress drawable means no bar is drawn at all, not even an empty track.
        progressDrawable = null
    }

    private fun ProgressBar.animateGauge(value: Float) {
        // The animation runs from the bar's current progress to the value cut to an integer, so
        // 72.9 becomes 72.
        val animation = ObjectAnimator.ofInt(gauge, "progress", value.toInt())
        val decelerate = AccelerateDecelerateInterpolator()
        animation.interpolator = decelerate
        animation.duration = 600
        // The gauge waits 400 ms, then fills over 600 ms, easing in and out.
        animation.startDelay = 400
        animation.start()
    }
}
