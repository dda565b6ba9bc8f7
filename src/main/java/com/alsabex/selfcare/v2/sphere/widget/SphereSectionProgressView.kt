package com.alsabex.selfcare.v2.sphere.widget

import android.content.Context
import android.util.AttributeSet
import com.alsabex.commonui.views.SectionProgressView

/** The card order flow's step bar: one section per step, filled up to the current step. */
class SphereSectionProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SectionProgressView(context, attrs, defStyleAttr) {

    /** Fills the steps up to and including [level] (1-based). */
    fun setCurrentLevel(level: Int) {
        setProgress(level)
    }
}
