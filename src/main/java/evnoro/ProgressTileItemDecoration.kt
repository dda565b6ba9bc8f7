package evnoro

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R

/** Puts the standard margin between the rows of a tile list, with none after the last row. */
class ProgressTileItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: return
        if (parent.getChildAdapterPosition(view) != itemCount - 1) {
            outRect.bottom = view.resources.getDimensionPixelSize(R.dimen.mp_standard)
        }
    }
}
