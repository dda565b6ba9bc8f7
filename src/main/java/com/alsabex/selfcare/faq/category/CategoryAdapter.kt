/*
 * Shows each category's name in a row and reports taps; assigning list replaces the data and
 * redraws every row.
 */
package com.alsabex.selfcare.faq.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import help.center.Category

/** The help center's category rows; a tap hands the row's category to [onItemClick]. */
class CategoryAdapter(
    private val onItemClick: (Category) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.LabelViewHolder>() {

    /** The categories shown; assigning refreshes the rows. */
    var list: List<Category> = listOf()
        set(value) {
            field = value
            // Refreshes all rows at once, so any change, even to one item, rebinds every visible
            // row.
            notifyDataSetChanged()
        }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        val category = list[position]
        holder.label?.text = category.name
        // Set on each bind so that a recycled row reports the category it now shows, not an
        // earlier one.
        holder.itemView.setOnClickListener { onItemClick(category) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder =
        LabelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.support_help_listitem, parent, false))

    class LabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Nullable: a layout without this id leaves the row blank, but the row can still be
        // tapped.
        val label: TextView? = view.findViewById(R.id.support_help_listitem_label)
    }
}
