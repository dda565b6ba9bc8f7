/*
 * Gives every RecyclerView item the same left and right inset, equal to spacing.
 */
package app.observer

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(val spacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val adapter: RecyclerView.Adapter<*>? = parent.adapter
        // Insets apply only while an adapter is attached; the top and bottom are never set here.
        adapter?.let {
            outRect.left = spacing
            outRect.right = spacing
        }
    }
}
