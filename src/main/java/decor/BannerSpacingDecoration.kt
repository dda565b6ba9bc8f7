package decor

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dashboard5.ViewUtils

/** Puts an 8 dp gap after every banner of a horizontal list but the last. */
class BannerSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spacing = ViewUtils.dpToPx(context, 8F)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (parent.getChildAdapterPosition(view) < last) {
            outRect.right = spacing
        }
    }
}
