package app.cards

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.asset.QuiltDataSource

/**
 * The card list's product road-map drawer. The checkout names no card kind, model, layout or
 * binding for it (every card kind it holds has its own drawer), so it claims no item.
 */
class DashboardProductRoadMapAdapter(dataSource: QuiltDataSource) : AdapterDelegate<Any> {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, items: List<Any>, position: Int) {
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = false
}
