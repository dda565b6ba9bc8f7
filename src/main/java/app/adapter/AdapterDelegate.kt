/*
 * Contract for one item kind in a delegating RecyclerView adapter: it decides which positions it
 * handles, then creates and binds their holders.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface AdapterDelegate<T : Any> {

    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        items: List<T>,
        position: Int
    )

    fun isForViewType(
        items: List<T>,
        position: Int
    ): Boolean

    /**
     * Does nothing by default, so a delegate overrides it only when its holder must release
     * resources on recycling.
     */
    fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {}
}
