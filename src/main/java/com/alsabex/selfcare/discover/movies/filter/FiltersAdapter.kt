/*
 * Shows a list of filter strings as tag views with a single selection. Binding marks the row at
 * selectedPosition as selected; a click reads the holder's current adapter position, stores it,
 * rebinds all rows and reports the position and text.
 */
package com.alsabex.selfcare.discover.movies.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R

/**
 * The options of a [FilterRadioGroup]; the option at [selectedPosition] is shown selected, and a
 * tap selects an option and calls [onSelected] with its position and text.
 */
class FiltersAdapter(
    var items: List<String>,
    var selectedPosition: Int,
    val screen: MoviesScreen,
    private val onSelected: (Int, String) -> Unit
) : RecyclerView.Adapter<FiltersAdapter.FilterViewHolder>() {

    class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.tvTag)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FilterViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_movie_tag, parent, false))

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.textView.text = items[position]
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener {
            // Read at click time, because the position captured at bind may be stale; NO_POSITION
            // during a removal makes the click do nothing.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                selectedPosition = pos
                // A full rebind also clears the selected look of the row picked before.
                notifyDataSetChanged()
                onSelected(pos, items[pos])
            }
        }
    }
}
