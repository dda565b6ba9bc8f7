package refresh

import cards.CardRefresher
import com.alsabex.selfcare.dashboard.telco.view.BaseDashBoardFragment

/**
 * Pull-to-refresh of a dashboard screen; [kind] 2 reloads with the spinner shown, any other kind
 * reloads silently.
 */
class CardRefreshAction(private val fragment: BaseDashBoardFragment, private val kind: Int) : CardRefresher.Listener {
    override fun onRefresh() {
        fragment.loadDashboardData(kind == 2)
    }
}
