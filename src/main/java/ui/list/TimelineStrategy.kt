/*
 * Draws an Error profile state's quilt widgets through a delegating adapter that is built from the
 * view model.
 */
package ui.list

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.DelegatingAdapter
import app.common.ProfileViewModel
import app.navigation3.ListComponent
import app.util2.DashboardUtils
import app.util3.AppUtils

class TimelineStrategy(
    val viewModel: ProfileViewModel
) : RenderStrategy<ProfileViewModel.ProfileState> {

    private val adapter: DelegatingAdapter = DashboardUtils.createProfileSection(viewModel)

    override fun bindRecyclerView(view: RecyclerView) {
        if (view.adapter !is DelegatingAdapter) {
            // Clears decorations left by another strategy before swapping in this adapter.
            AppUtils.removeAllItemDecorations(view)
            view.adapter = adapter
        }
    }

    override fun reload() =
            viewModel.refreshProfile()

    override fun render(state: ProfileViewModel.ProfileState, view: RecyclerView, layout: SwipeRefreshLayout, titleView: TextView) {
        // Any state other than Error throws ClassCastException here.
        state as ProfileViewModel.ProfileState.Error

        // Every ListComponent overwrites the title, so the last one wins. A missing header or
        // title gives empty text.
        for (component in state.quiltResponse.pageWidgets) {
            if (component is ListComponent) {
                titleView.text = component.getHeader()?.getTitle() ?: ""
            }
        }

        // Widgets are set before the refresh spinner stops.
        adapter.setItems(state.quiltResponse.widgetList)
        layout.isRefreshing = false
    }
}
