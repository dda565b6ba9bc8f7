/*
 * RecyclerView adapter that hands each position to whichever delegate claims it. Delegates and
 * items live together in one AdapterState that setItems replaces; each view type resolves to a
 * delegate through that state. The holder's recorded view type routes recycling, while binding
 * recomputes the type from the current position.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DelegatingAdapter(vararg adapterDelegates: AdapterDelegate<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var state = AdapterState(
        adapterDelegates.toList(),
        emptyList()
    )
    fun setItems(data: List<Any>) {
        // copy keeps the delegate list and swaps only the items; the full refresh rebinds every
        // visible row.
        state = this.state.copy(items = data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return state.items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the index of the delegate in the adapter list
        return state.adapters[viewType].createViewHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        return state.getViewType(position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // itemViewType is the type the holder was created with, so the delegate that made the
        // holder gets it back.
        state.getDelegate(holder.itemViewType).onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is looked up again for this position, so the delegate chosen should match the
        // one that created the holder.
        state.getDelegate(state.getViewType(position))
            .bindViewHolder(viewHolder = holder, items = state.items, position = position)
    }


}
