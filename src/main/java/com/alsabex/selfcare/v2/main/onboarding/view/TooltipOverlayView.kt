/*
 * Draws a translucent dark layer over its whole area with a transparent circular hole at centerX,
 * centerY and radius. Callers set those public fields and call invalidate to redraw. With the
 * starting radius of 0, no hole shows.
 */
package com.alsabex.selfcare.v2.main.onboarding.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.alsabex.selfcare.tw.R

class TooltipOverlayView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private var overlayPaint = Paint().apply {
        color = resources.getColor(R.color.onboarding_black_transparent) // Transparent black
        style = Paint.Style.FILL
    }

    private var clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    var radius: Float = 0f
    var centerX = 0f
    var centerY = 0f

    init {
        // Software layer so the CLEAR paint cuts through the overlay
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * The hole is cleared after the fill; in the reverse order the fill would cover it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draw the overlay
        canvas.drawPaint(overlayPaint)
        // Draw a transparent circle
        canvas.drawCircle(centerX, centerY, radius, clearPaint)
    }
}
