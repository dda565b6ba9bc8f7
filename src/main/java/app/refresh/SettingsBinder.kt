/*
 * Defines how settings view events of type T fill a RecyclerView: prepare it in setupRecycler,
 * draw events in render, and reload through refresh.
 */
package app.refresh

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel

interface SettingsBinder<T : SettingsViewModel.ViewEvent> {
    fun setupRecycler(view: RecyclerView): Unit

    fun refresh()

    fun render(viewEvent: T, recyclerView: RecyclerView, swipeRefreshLayout: SwipeRefreshLayout)
}
