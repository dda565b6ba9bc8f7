/*
 * getItemOffsets widens each item except the last on its right side, and onDraw then paints that
 * space. Both use gapWidth and the same last-item test, so the painted area matches the reserved
 * one. The two Paints are built once and reused on every draw.
 */
package app.decorations

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Separates the items of a horizontal list with a gap in [backgroundColour] and a one-pixel line
 * in [dividerColour] down its middle; the last item gets no gap.
 */
class ColourDividerDecoration(dividerColour: Int, backgroundColour: Int) : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint().apply { color = dividerColour }
    private val backgroundPaint = Paint().apply { color = backgroundColour }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no adapter there is no item count, so the offsets stay at their zero defaults.
        val itemCount = parent.adapter?.itemCount ?: return
        // Only the last adapter position gets no gap, so the list ends without a trailing divider.
        if (parent.getChildAdapterPosition(view) != itemCount - 1) {
            outRect.right = gapWidth(view)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: return
        // Walks only the attached children, drawing each gap from the child's right edge.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == itemCount - 1) continue
            val left = child.right.toFloat()
            val right = left + gapWidth(child)
            canvas.drawRect(left, child.top.toFloat(), right, child.bottom.toFloat(), backgroundPaint)
            // With density 2.0 the gap is 16 px, so a child ending at x=100 gets background from
            // 100 to 116 and a one-pixel line from 108 to 109.
            val middle = (left + right) / 2
            canvas.drawRect(middle, child.top.toFloat(), middle + 1, child.bottom.toFloat(), dividerPaint)
        }
    }

    /** Eight density-independent pixels. */
    private fun gapWidth(view: View): Int = (8 * view.resources.displayMetrics.density).toInt()
}
