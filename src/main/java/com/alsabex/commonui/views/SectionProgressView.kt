package com.alsabex.commonui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A rounded bar split into [segmentCount] equal sections, of which the first [filledSegmentCount]
 * are filled. Subclasses may recolour [containerPaint] and [fillPaint] or draw over the bar.
 */
open class SectionProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val containerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var segmentCount: Int = 1
        set(value) {
            field = maxOf(1, value)
            invalidate()
        }

    var filledSegmentCount: Int = 0
        set(value) {
            field = maxOf(0, value)
            invalidate()
        }

    /** The x where section [index] ends: 0 for none, the full width for the last one. */
    fun getSegmentEndX(index: Int): Int = width * index.coerceIn(0, segmentCount) / segmentCount

    /** Fills the first [filled] sections; [onPositioned] gets the x of the fill's end once laid out. */
    @JvmOverloads
    fun setProgress(filled: Int, onPositioned: ((Float) -> Unit)? = null) {
        filledSegmentCount = filled
        if (onPositioned != null) post { onPositioned(getSegmentEndX(filledSegmentCount).toFloat()) }
    }

    /** Splits the bar into [segments] sections; once laid out, [onPositioned] gets the x of the fill's end. */
    fun post(segments: Int, onPositioned: (Float) -> Unit) {
        segmentCount = segments
        post { onPositioned(getSegmentEndX(filledSegmentCount).toFloat()) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, containerPaint)
        canvas.drawRoundRect(0f, 0f, getSegmentEndX(filledSegmentCount).toFloat(), height.toFloat(), radius, radius, fillPaint)
    }
}
