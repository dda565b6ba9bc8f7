/*
 * Crops the image to a circle by giving the view an oval outline that fills its bounds, clipping
 * drawing to that outline, and center-cropping the image so it fills the oval.
 */
package com.alsabex.commonui.views

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that shows its image cropped to a circle.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        scaleType = ScaleType.CENTER_CROP
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Uses the view's current width and height, so a view that is not square gets an
                // ellipse rather than a circle.
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        // Without this, the outline only shapes the shadow and the image would draw as a full
        // rectangle.
        clipToOutline = true
    }
}
