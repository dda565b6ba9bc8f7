/*
 * Shows a loaded profile as a menu list through one ProfileMenuAdapter, built once and reused for
 * every render.
 */
package ui.list

import android.content.Context
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.ProfileViewModel
import app.profile.ProfileMenuAdapter
import com.alsabex.selfcare.tw.R

class QuestsStrategy(context: Context, val viewModel: ProfileViewModel) : RenderStrategy<ProfileViewModel.ProfileState> {
    private val adapter = ProfileMenuAdapter(context, viewModel)

    override fun bindRecyclerView(view: RecyclerView) {
        // Attaches the adapter only when another kind is bound, so repeated renders keep the same
        // adapter.
        if (view.adapter !is ProfileMenuAdapter) {
            view.adapter = adapter
        }
    }

    override fun reload() =
            viewModel.refreshProfile()

    override fun render(state: ProfileViewModel.ProfileState, view: RecyclerView, layout: SwipeRefreshLayout, titleView: TextView) {
        // Any state other than Loaded throws ClassCastException here.
        state as ProfileViewModel.ProfileState.Loaded

        layout.isRefreshing = false

        // Replaces the whole list, then refreshes every row.
        adapter.items.clear()
        adapter.items.addAll(state.items)
        adapter.notifyDataSetChanged()

        // The rise-up animation replays on every render.
        view.layoutAnimation = AnimationUtils.loadLayoutAnimation(view.context, R.anim.layout_animation_rise_up)
        view.scheduleLayoutAnimation()
    }
}
