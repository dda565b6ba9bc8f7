package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R

/** Insets the first and last poll page of the polling game card from the card's edges. */
class PollItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val edge = context.resources.getDimensionPixelOffset(R.dimen.mp_standard)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) outRect.left = edge
        if (position == (parent.adapter?.itemCount ?: 0) - 1) outRect.right = edge
    }
}
