package binders

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import rendering.SettingsRenderer

/**
 * Pull-to-refresh on the settings list: asks the renderer's current binder to load again.
 */
class SettingsRefreshListener(private val renderer: SettingsRenderer) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        renderer.refresh()
    }
}
