package com.alsabex.selfcare.ui.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that scales its image to fill the width and height and keeps the top edge,
 * cropping only from the bottom (or both sides when the image is wider).
 */
class TopCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val d = drawable
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            val w = (r - l - paddingLeft - paddingRight).toFloat()
            val h = (b - t - paddingTop - paddingBottom).toFloat()
            val scale = maxOf(w / d.intrinsicWidth, h / d.intrinsicHeight)
            val m = Matrix()
            m.setScale(scale, scale)
            m.postTranslate((w - d.intrinsicWidth * scale) / 2f, 0f)
            imageMatrix = m
        }
        return super.setFrame(l, t, r, b)
    }
}
