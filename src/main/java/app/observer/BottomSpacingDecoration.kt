/*
 * Adds a fixed bottom gap under each list item except the one at the last adapter position, so
 * gaps fall only between items.
 */
package app.observer

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingDecoration(private val bottomSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        // Example: with 5 items, positions 0 to 3 get the gap and position 4 gets none.
        val position = parent.getChildAdapterPosition(view)

        // Exclude only the last item
        if (position != itemCount - 1) {
            outRect.bottom = bottomSpacing
        }
    }
}
