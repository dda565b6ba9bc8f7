package app.cards

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.asset.QuiltDataSource
import app.sectioncards.EmptyCardAdapterItemSource

/**
 * Stands in DashboardUtils' delegate lists for the card and widget kinds whose delegate is not in
 * this checkout. It claims no item, so such cards are left out of the list instead of failing.
 */
class UnmatchedCardDelegate(val dataSource: QuiltDataSource, val viewType: Int = 0) : AdapterDelegate<Any> {

    constructor(dataSource: QuiltDataSource, emptySource: EmptyCardAdapterItemSource?) : this(dataSource)

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, items: List<Any>, position: Int) {
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = false
}
