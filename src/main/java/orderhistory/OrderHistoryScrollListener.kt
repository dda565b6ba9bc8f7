package orderhistory

import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.v2.ecosystem.orderhistory.OrderHistoryChildFragment

/** Selects the order card that is fully shown once the list stops scrolling. */
class OrderHistoryScrollListener(private val fragment: OrderHistoryChildFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            OrderHistoryChildFragment.selectItem(fragment, fragment.layoutManager.findFirstCompletelyVisibleItemPosition())
        }
    }
}
