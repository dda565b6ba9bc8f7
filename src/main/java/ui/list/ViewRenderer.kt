package ui.list

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.ProfileViewModel

class ViewRenderer {
    /**
     * These three views must be assigned before render; reading an unassigned lateinit throws.
     */
    lateinit var rvData: RecyclerView
    lateinit var srlRefresh: SwipeRefreshLayout
    lateinit var toolbarTitle: TextView
    @JvmField var strategy: RenderStrategy<in ProfileViewModel.ProfileState>? = null

    /**
     * Render the ProfileState based in the strategy
     *
     * @param state ProfileState with data to render
     * @throws IllegalStateException if the strategy isn't set
     */
    fun render(state: ProfileViewModel.ProfileState) {
        // The adapter is bound before every render, so switching strategy reattaches the right
        // adapter first.
        strategy?.let {
            it.bindRecyclerView(rvData)
            it.render(state, rvData, srlRefresh, toolbarTitle)
        } ?: run {
            // Rendering with no strategy set fails here instead of leaving the list showing old
            // data.
            throw IllegalStateException("call setStrategy() before render!")
        }
    }
}
