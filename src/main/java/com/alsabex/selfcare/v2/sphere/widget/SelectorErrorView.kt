package com.alsabex.selfcare.v2.sphere.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alsabex.selfcare.tw.R

/**
 * A tappable selector field of the order forms: shows the chosen value and can show a "required"
 * error under it. Tapping it is left to the screen's click listener.
 */
class SelectorErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val valueView = TextView(context)
    private val errorView = TextView(context)

    init {
        orientation = VERTICAL
        errorView.setText(R.string.sphere_shop_mandatory_field)
        errorView.setTextColor(context.getColor(android.R.color.holo_red_dark))
        errorView.visibility = View.GONE
        // The prompt the layout gives (android:text) shows until a value is chosen.
        attrs?.let { context.obtainStyledAttributes(it, intArrayOf(android.R.attr.text)) }?.run {
            getText(0)?.let { valueView.text = it }
            recycle()
        }
        addView(valueView)
        addView(errorView)
    }

    fun setText(text: String) {
        valueView.text = text
    }

    fun setShowError(show: Boolean) {
        errorView.visibility = if (show) View.VISIBLE else View.GONE
    }
}
