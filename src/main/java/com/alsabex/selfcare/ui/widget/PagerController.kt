/*
 * Draws a centred row of dots for the attached HorizontalPager's pages, colouring the current
 * page's dot. setPager makes it the pager's page-change listener so a new selection redraws it,
 * while the pager's setPagerController makes added pages redraw it; each style setter redraws too.
 * Nothing is drawn until a positive radius is set.
 */
package com.alsabex.selfcare.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Draws one dot per page of a [HorizontalPager] along its bottom edge, the current page's dot in
 * the selected color. Radius and spacing are in dp.
 */
class PagerController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), ViewPager.OnPageChangeListener {

    private var pager: HorizontalPager? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selectedDotColor = Color.WHITE
    private var unSelectedDotColor = Color.GRAY
    private var dotRadius = 0f
    private var dotSpacing = 0f

    fun setPager(pager: HorizontalPager?) {
        // Unregisters from the previous pager first so its selections stop redrawing this view.
        this.pager?.removeOnPageChangeListener(this)
        this.pager = pager
        pager?.addOnPageChangeListener(this)
        invalidate()
    }

    fun setSelectedDotColor(color: Int) {
        selectedDotColor = color
        invalidate()
    }

    fun setUnSelectedDotColor(color: Int) {
        unSelectedDotColor = color
        invalidate()
    }

    fun setDotRadius(radius: Int) {
        // Converts dp to pixels, e.g. 4 dp at density 2 gives a radius of 8 px.
        dotRadius = radius * resources.displayMetrics.density
        invalidate()
    }

    fun setDotSpacing(spacing: Int) {
        dotSpacing = spacing * resources.displayMetrics.density
        invalidate()
    }

    fun getPageCount(): Int = pager?.pageCount() ?: 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = getPageCount()
        if (count == 0 || dotRadius <= 0f) return
        val step = 2 * dotRadius + dotSpacing
        // Centres the row: with 3 pages, radius 4 and spacing 8, step is 16 and the row is 40
        // wide, so in a 100-wide view the centres are 34, 50 and 66.
        var x = (width - (count * step - dotSpacing)) / 2 + dotRadius
        // Keeps each dot's bottom one radius above the view's bottom edge.
        val y = height - 2 * dotRadius
        val current = pager?.currentItem ?: 0
        for (i in 0 until count) {
            paint.color = if (i == current) selectedDotColor else unSelectedDotColor
            canvas.drawCircle(x, y, dotRadius, paint)
            x += step
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) = invalidate()

    override fun onPageScrollStateChanged(state: Int) {}
}
