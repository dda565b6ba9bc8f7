/*
 * A contract for drawing a profile state into a list; ViewRenderer calls bindRecyclerView before
 * each render.
 */
package ui.list

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.ProfileViewModel

interface RenderStrategy<T : ProfileViewModel.ProfileState> {
    fun bindRecyclerView(view: RecyclerView)
    fun render(state: T, view: RecyclerView, layout: SwipeRefreshLayout, titleView: TextView)
    fun reload()
}
