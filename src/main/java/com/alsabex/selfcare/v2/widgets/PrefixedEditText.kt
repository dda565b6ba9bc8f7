package com.alsabex.selfcare.v2.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Text field that shows a fixed prefix (the dialling code) before what the user types; the prefix
 * is drawn, not part of the text. A null prefix shows none.
 */
class PrefixedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private var prefix: String? = null
    private var startPadding = -1

    fun setPrefix(value: String?) {
        if (startPadding < 0) startPadding = paddingLeft
        prefix = value
        val width = value?.let { paint.measureText("$it ").toInt() } ?: 0
        setPadding(startPadding + width, paddingTop, paddingRight, paddingBottom)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        prefix?.let { canvas.drawText(it, (startPadding + scrollX).toFloat(), baseline.toFloat(), paint) }
    }
}
