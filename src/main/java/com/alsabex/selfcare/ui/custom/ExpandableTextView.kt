/*
 * Makes a text view measure to zero height while collapsed. The exception is while
 * measuringCollapsed is set, when it measures with the height it was given. It reads its animation
 * duration from the expandableTextView styled attributes and defaults to 750 ms. The expansion
 * flag, interpolators and listener list are public properties that nothing in this class acts on.
 */
package com.alsabex.selfcare.ui.custom

import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.alsabex.selfcare.tw.R.styleable as Styleables

class ExpandableTextView constructor(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    companion object {
        const val DEFAULT_STYLE = 0
        private const val DEFAULT_ANIMATION_DURATION: Long = 750
    }

    val listeners: MutableList<ExpansionListener> = ArrayList()

    var expanded: Boolean = false
    internal var measuringCollapsed: Boolean = false
    var animationDuration: Long = 0
    var expandInterpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
    var collapseInterpolator: TimeInterpolator = AccelerateDecelerateInterpolator()

    init {

        val a = context.obtainStyledAttributes(attrs, Styleables.expandableTextView,
                DEFAULT_STYLE, 0)

        // Index 0 of the styleable is read as the duration. If it is not set, the default is 750,
        // and recycle releases the attribute array afterwards.
        animationDuration = a.getInt(0, DEFAULT_ANIMATION_DURATION.toInt()).toLong()

        a.recycle()

    }

    /**
     * Applies one interpolator to both expanding and collapsing.
     */
    fun setInterpolator(interpolator: TimeInterpolator) {
        expandInterpolator = interpolator
        collapseInterpolator = interpolator
    }

    /**
     * For example, with expanded false and measuringCollapsed false the height spec becomes
     * EXACTLY 0. Setting measuringCollapsed to true lets the view report the height it would have
     * while collapsed.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // When collapsed and not measuring, force a zero height.
        super.onMeasure(
            widthMeasureSpec,
            if (!expanded && !measuringCollapsed) View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
            else heightMeasureSpec
        )
    }

    interface ExpansionListener {

        /**
         * called when text view is collapsed
         */
        fun onCollapsed(textView: ExpandableTextView)

        /**
         * called when text view is expanded
         */
        fun onExpanded(textView: ExpandableTextView)


    }

}
