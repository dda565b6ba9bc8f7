/*
 * Lists SelectionModel entries by label in single-line text rows. Each holder keeps the entry it
 * last bound, and one click handler per holder gets the adapter and the holder.
 */
package app.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.seats.ViewClickHandler

/**
 * A pick list. Tapping a row reports its entry to [onSelect] as selected, with the row's position
 * (the click is handled by app.seats.ViewClickHandler, kind 2).
 */
class SelectionAdapter(
    @JvmField val onSelect: (SelectionModel.Entry, Boolean, Int) -> Unit
) : RecyclerView.Adapter<SelectionAdapter.SelectionViewHolder>() {

    /**
     * The caller fills this list. Nothing here notifies on change.
     */
    @JvmField
    val entries = ArrayList<SelectionModel.Entry>()

    override fun getItemCount() = entries.size

    /**
     * All rows share the same view type, 0.
     */
    override fun getItemViewType(position: Int) = SelectionViewHolder.VIEW_TYPE

    /**
     * The root of simple_list_item_1 is a TextView, which makes the cast in onBindViewHolder
     * valid.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SelectionViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false), this)

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        // The entry is stored on the holder so the click handler can reach the row's current
        // entry.
        holder.entry = entries[position]
        (holder.itemView as TextView).text = holder.entry.label
    }

    class SelectionViewHolder(view: View, adapter: SelectionAdapter) : RecyclerView.ViewHolder(view) {
        lateinit var entry: SelectionModel.Entry

        init {
            // The click handler is set once, when the holder is made, not on each bind.
            view.setOnClickListener(ViewClickHandler(adapter, this, 2))
        }

        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
