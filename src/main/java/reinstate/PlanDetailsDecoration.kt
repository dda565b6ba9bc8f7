package reinstate

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the plan details list into its sections. With boosts, the boost header is the last row
 * counted in [PlanDetailsAdapter.rowCount] and the footer sits at [PlanDetailsAdapter.boostIndex];
 * each gets a gap above it.
 */
class PlanDetailsDecoration(private val adapter: PlanDetailsAdapter) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (adapter.boostIndex > 0 && (position == adapter.rowCount - 1 || position == adapter.boostIndex)) {
            outRect.top = (16 * view.resources.displayMetrics.density).toInt()
        }
    }
}
