package app.cards

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.asset.QuiltDataSource

/**
 * The empty row of a quilt list for an item that no delegate of the list draws (see
 * [app.adapter.AdapterState]); it also stands in DashboardUtils' card list for the two drawers
 * (DashboardConfigurableWidgetAdapter, DashboardProductRoadMapAdapter) whose card kinds are not in
 * this checkout. It claims no item.
 */
class UnmatchedCardDelegate(val dataSource: QuiltDataSource? = null, val viewType: Int = 0) : AdapterDelegate<Any> {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, items: List<Any>, position: Int) {
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = false
}
