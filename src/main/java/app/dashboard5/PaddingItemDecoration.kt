/*
 * Adds the same padding around every item of a RecyclerView, with the amounts given in dp.
 */
package app.dashboard5

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Pads every item of a list by the given amounts, in dp. */
class PaddingItemDecoration(
    private val left: Float,
    private val top: Float,
    private val right: Float,
    private val bottom: Float
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Multiplies each dp amount by the screen density and truncates the result, e.g. 8dp at
        // density 2.75 gives 22px.
        val density = view.resources.displayMetrics.density
        outRect.set((left * density).toInt(), (top * density).toInt(), (right * density).toInt(), (bottom * density).toInt())
    }
}
