package paging

import com.alsabex.selfcare.dashboard.telco.view.BaseDashBoardFragment
import loading.PagedAdapter

/** Loads the dashboard again, without the spinner, when its card list asks for more. */
class AdapterLoadMoreListener(private val fragment: BaseDashBoardFragment) : PagedAdapter.LoadMoreListener {
    override fun onLoadMore() {
        fragment.loadDashboardData(false)
    }
}
