/*
 * Shows a view model's quilt widget list in a RecyclerView, using an adapter built once per binder
 * by DashboardUtils.createProfileSection. setupRecycler clears decorations and installs that
 * adapter, unless the view already holds any DelegatingAdapter. render copies each QuiltResponse's
 * widgets into the adapter and stops the swipe refresh indicator.
 */
package app.refresh

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.DelegatingAdapter
import app.util2.DashboardUtils
import app.util3.AppUtils
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel

class SettingsSimpleBinder(val viewModel: SettingsViewModel) : SettingsBinder<SettingsViewModel.ViewEvent> {

    val adapter = DashboardUtils.createProfileSection(viewModel)

    override fun setupRecycler(view: RecyclerView) {
        if (view.adapter is DelegatingAdapter) {
            return
        }

        AppUtils.removeAllItemDecorations(view)

        view.adapter = adapter
    }

    override fun refresh() {
        viewModel.onRefreshData()
    }

    override fun render(viewEvent: SettingsViewModel.ViewEvent, view: RecyclerView, layout: SwipeRefreshLayout) {
        // Any other ViewEvent subtype makes this cast throw ClassCastException.
        val data = viewEvent as SettingsViewModel.ViewEvent.QuiltResponse
        adapter.setItems(data.quiltResponse.widgetList)
        layout.isRefreshing = false
    }
}
