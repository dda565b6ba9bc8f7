package rendering

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.refresh.SettingsBinder
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel

/**
 * Draws settings events into the settings list through the current [binder]; the screen picks
 * the binder by the kind of event and hands over its list views.
 */
class SettingsRenderer {

    lateinit var rvData: RecyclerView
    lateinit var srlRefresh: SwipeRefreshLayout
    var binder: SettingsBinder<SettingsViewModel.ViewEvent>? = null

    /** Sets the list up for the current binder, then lets it draw [viewEvent]. */
    fun render(viewEvent: SettingsViewModel.ViewEvent) {
        val current = binder ?: return
        current.setupRecycler(rvData)
        current.render(viewEvent, rvData, srlRefresh)
    }

    /** Loads again through the current binder; with none, the refresh indicator just stops. */
    fun refresh() {
        binder?.refresh() ?: run { srlRefresh.isRefreshing = false }
    }
}
