/*
 * Gives every item the same left inset, but only while the list has an adapter. With no adapter,
 * no offset is set.
 */
package app.observer

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LeftSpacingDecoration(private val leftSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter ?: return // make sure adapter exists

        outRect.left = leftSpacing
    }
}
