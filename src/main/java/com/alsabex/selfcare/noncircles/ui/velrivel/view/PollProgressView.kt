/*
 * Draws the poll bar. The base class paints the container and filled segments, with this view
 * supplying a gray container paint and a gradient fill. A round dot is then drawn at the end of
 * the filled part.
 */
package com.alsabex.selfcare.noncircles.ui.velrivel.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import com.alsabex.commonui.views.SectionProgressView
import com.alsabex.selfcare.tw.R
import app.util.AppUtils.Companion.getColorCompat

/**
 * A custom progress view used in [PollProgressHeader]
 */
class PollProgressView(context: Context, attributeSet: AttributeSet?) :
    SectionProgressView(context, attributeSet, 0) {

    private val dotPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColorCompat(R.color.circlesPrimary)
            strokeWidth = 1f
            style = Paint.Style.FILL
        }

    init {
        containerPaint.color = context.getColorCompat(R.color.gray_disabled)
    }

    override fun onDraw(canvas: Canvas) {
        // The gradient is rebuilt on every draw to span from x 0 to the end of the filled
        // segments. It is set before super.onDraw so the base class draws with it. Past that x,
        // the end color is clamped.
        val fillEndX = getSegmentEndX(filledSegmentCount).toFloat()
        fillPaint.shader = LinearGradient(0f, 0f, fillEndX, height.toFloat(),
            context.getColorCompat(R.color.circlesPrimary),
            context.getColorCompat(R.color.circlesSeconday_01), Shader.TileMode.CLAMP)
        super.onDraw(canvas)

        val circleCenterX = getSegmentEndX(filledSegmentCount).toFloat()
        val circleCenterY = height / 2f
        // The dot's diameter is 60% of the bar height, so a 20 px bar gives radius 6 centered at y
        // 10.
        val circleRadius = height * 0.6f / 2f
        // Keep the dot inside the bar at either end
        val xOffset = when (filledSegmentCount) {
            // With no segments filled, the dot moves right by half the height. With all segments
            // filled, it moves left by the same amount, which is 10 px for a 20 px bar.
            0 -> circleCenterY
            segmentCount -> -circleCenterY
            else -> 0f
        }

        canvas.drawCircle(circleCenterX + xOffset, circleCenterY, circleRadius, dotPaint)
    }
}
