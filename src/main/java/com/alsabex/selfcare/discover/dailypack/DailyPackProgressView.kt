/*
 * Draws a ring progress indicator: a gradient-stroked arc clockwise from 12 o'clock for the
 * progress, and an optional solid arc for the rest of the circle. Styled attributes set the stroke
 * width, the colours and a starting percentage. onLayout sizes the arc bounds and stretches the
 * gradient to the view height, and each change to progress triggers a redraw.
 */
package com.alsabex.selfcare.discover.dailypack

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.alsabex.selfcare.tw.R
import app.dashboard5.ViewUtils

/**
 * Draw a curved gradient progressbar with start/end colors
 */
class DailyPackProgressView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {

    private var strokeWidth: Float = 0f
    private val gradient: Shader
    private val progressPaint: Paint
    private var progressColor: Int = 0

    private var endColor: Int = 0

    private val trackPaint: Paint
    /**
     * Set as a fraction between 0 and 1; read back as the swept angle in degrees
     */
    var progress: Float = 0f
        set(value) {
            // Example: 0.25 is stored as 90, so onDraw sweeps a quarter circle from the top to 3
            // o'clock.
            field = value.times(360)
            invalidate()
        }

    private val bounds = RectF()
    private val matrix = Matrix()
    private var trackColor: Int = 0

    init {

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DailyPackProgressView)
        strokeWidth = attributes.getDimension(4, ViewUtils.dpToPx(context, 4f).toFloat())
        progressColor = attributes.getColor(2, ContextCompat.getColor(context, android.R.color.white))
        endColor = attributes.getColor(1, ContextCompat.getColor(context, android.R.color.black))
        // The attribute is a whole percentage: 50 becomes 0.5 here, and then 180 degrees in the
        // setter.
        progress = attributes.getInt(3, 0).div(100f)
        // The default 0 leaves the track undrawn, because onDraw skips it while trackColor is 0.
        trackColor = attributes.getColor(0, 0)
        attributes.recycle()

        // A vertical gradient defined only over y 0..2; onLayout scales it to the real height, and
        // CLAMP holds the end colours outside that span.
        gradient = LinearGradient(0f, 0f, 0f, 2f, progressColor, endColor, Shader.TileMode.CLAMP)

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@DailyPackProgressView.strokeWidth
            shader = gradient
        }

        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@DailyPackProgressView.strokeWidth
            color = trackColor
        }

    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawArc(bounds, -90f, progress, false, progressPaint)
        if(trackColor != 0) {
            // Starts where the progress arc ends and sweeps the degrees left over; example:
            // progress 90 gives start 0 and sweep 270.
            canvas.drawArc(bounds, progress.minus(90f), 360.minus(progress), false, trackPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Insets by half the stroke so the stroke, which is centred on the oval, stays inside the
        // view; example: width 100, stroke 8 and no padding give left 4 and right 96.
        val half = this.strokeWidth / 2

        val leftBound = paddingLeft + half
        val topBound = paddingTop + half
        val rightBound = right - left - half - paddingRight
        val bottomBound = bottom - top - half - paddingBottom
        bounds.set(leftBound, topBound, rightBound, bottomBound)

        // Stretch the 0..2 gradient over the view height
        matrix.setScale(1f, bottom.minus(top).div(2f))
        // Example: a height of 200 gives a scale of 100, so the gradient runs from y 0 to y 200.
        gradient.setLocalMatrix(matrix)
    }
}
