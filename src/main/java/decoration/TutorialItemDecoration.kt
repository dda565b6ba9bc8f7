/*
 * Gives every tutorial card the same left and right offset.
 */
package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the tutorial cards 8dp apart horizontally.
 */
class TutorialItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val space = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each side gets half. For example, density 2.625 gives a space of 21 px, so 10 px on each
        // side, 20 px between cards and 10 px at the list's ends.
        outRect.left = space / 2
        outRect.right = space / 2
    }
}
