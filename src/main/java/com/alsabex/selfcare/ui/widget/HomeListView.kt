package com.alsabex.selfcare.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/**
 * A list that shows all its rows at full height, for lists placed inside a scrolling card or
 * screen.
 */
class HomeListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ListView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures with the largest possible height, so every row gets laid out.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
