package com.alsabex.selfcare.noncircles.ui.container

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.map.FragmentFactory
import app.rx.mappers.ArticleRepository
import app.discover.ItemModel
import com.alsabex.api.model.account.DataScreenModel
import com.alsabex.selfcare.data.model.DataScreenDashBoardModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Shows the events of a discover page in [recyclerView], [spanCount] per row. Its screen keeps it,
 * so a later page refills [items] in place and notifies [itemsAdapter].
 */
class MoreEventsAdapter(
    val context: Context?, model: DataScreenDashBoardModel, val recyclerView: RecyclerView,
    val fragmentFactory: FragmentFactory?, val horizontal: Boolean = false, val offset: Int = 0,
    val spanCount: Int, val columnCount: Int, val title: String? = null, val subtitle: String? = null,
    val disposables: CompositeDisposable?, val callback: Any? = null, val articleRepository: ArticleRepository?
) {
    @JvmField var items: List<DataScreenModel> = buildItems(model)
    @JvmField var itemsAdapter: ItemsAdapter? = ItemsAdapter(items)

    init {
        recyclerView.layoutManager = GridLayoutManager(context, maxOf(spanCount, 1),
            if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false)
        recyclerView.adapter = itemsAdapter
    }

    /** The page's events, groups replaced by their children. */
    fun buildItems(model: DataScreenDashBoardModel): List<DataScreenModel> =
        datascreen.ProductSpecs.flatten(model.mPageModel?.mDataScreenModelList ?: emptyList())

    /** One row per event, showing its title and tagged with its id; a tap goes to the [callback] when it is a click listener. */
    inner class ItemsAdapter(@JvmField var items: List<DataScreenModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val event = items[position] as? ItemModel
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = event?.title
            holder.itemView.tag = event?.id
            holder.itemView.setOnClickListener { v -> (callback as? View.OnClickListener)?.onClick(v) }
        }

        override fun getItemCount() = items.size
    }
}
