/*
 * Draws one short rounded line per item over a horizontally paged RecyclerView, centered across
 * its width, with a brighter line marking the current page. The dp arguments are scaled by the
 * display density. During a scroll, the bright line is split between the first visible page and
 * the next one by how far that page has moved off the left edge. The layout manager must be a
 * LinearLayoutManager.
 */
package ui.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard5.ViewUtils

class PageIndicatorDecoration(
	yOffset: Float = 24f,
	stroke: Float = 2f,
	lineWidth: Float = 32f,
	spacing: Float = 4f,
	private val alwaysShow: Boolean = true
) : RecyclerView.ItemDecoration() {

	private val activeColor = 0xFFFFFFFF.toInt()
	/**
	 * This is the same white at alpha 0x66, so inactive lines show at about 40% opacity.
	 */
	private val inactiveColor = 0x66FFFFFF

	/**
	 * This is measured from the top of the RecyclerView's canvas.
	 */
	private val dotY = yOffset * density
	private val lineLength = lineWidth * density
	private val dotSpacing = spacing * density

	private val interpolator = AccelerateDecelerateInterpolator()

	private val paint = Paint().apply {
		strokeCap = Paint.Cap.ROUND
		strokeWidth = stroke * density
		style = Paint.Style.STROKE
		isAntiAlias = true
	}

	override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		super.onDrawOver(c, parent, state)

		// We cannot show the page indicator without an adapter.
		val adapter = parent.adapter ?: return

		// Unless alwaysShow is set, no page indicator is shown for fewer than two pages.
		val itemCount = adapter.itemCount
		if (!alwaysShow && itemCount < 2) return

		// The width of the page indicator.
		val width = (itemCount * lineLength + Math.max(0, itemCount - 1) * dotSpacing)

		// Where the page indicator should start drawing from the left.
		val startX = (parent.width - width) / 2f

		// Draw the background dots
		paint.color = inactiveColor
		// With 3 items, lineLength 32 and dotSpacing 4 (density 1), width is 3*32 + 2*4 = 104. On
		// a 360-pixel-wide list, startX is 128, so lines start at 128, 164 and 200.
		val spacing = lineLength + dotSpacing
		var offsetX = startX
		repeat(itemCount) {
			c.drawLine(offsetX, dotY, offsetX + lineLength, dotY, paint)
			offsetX += spacing
		}

		// Draw the foreground dot
		val layoutManager = parent.layoutManager as LinearLayoutManager
		val position = layoutManager.findFirstVisibleItemPosition()
		if (position == RecyclerView.NO_POSITION) return
		val view = layoutManager.findViewByPosition(position)
		val viewLeft = view?.left
		val viewWidth = view?.width
		if (viewLeft != null && viewWidth != null) {
			// This is the share of the first visible page scrolled off the left. For example, left
			// -150 of width 300 gives 0.5, and the curve keeps it at 0.5; 0.25 becomes about
			// 0.146, which eases the start and end of the motion.
			val offset = interpolator.getInterpolation(-viewLeft / viewWidth.toFloat())
			paint.color = activeColor
			val lineAndSpace = lineLength + dotSpacing
			if (offset == 0f) {
				val x = startX + position * lineAndSpace
				c.drawLine(x, dotY, x + lineLength, dotY, paint)
			} else {
				val x = startX + position * lineAndSpace
				val dotLength = lineLength * offset
				// The current line loses offset*lineLength from its left, and the next line gains
				// the same length from its left, so the bright part always totals one lineLength.
				// With offset 0.5 and lineLength 32, 16 pixels light up on each line.
				c.drawLine(x + dotLength, dotY, x + lineLength, dotY, paint)
				// The last page has no next line to grow into.
				if (position < itemCount - 1) {
					val nextItemX = x + lineAndSpace
					c.drawLine(nextItemX, dotY, nextItemX + dotLength, dotY, paint)
				}
			}
		}
	}

	private companion object {
		/**
		 * Read once, when the class is first used, and shared by every instance.
		 */
		val density = ViewUtils.displayDensity()
	}
}
