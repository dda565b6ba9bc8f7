/*
 * Shows purchase summary lines through a ListAdapter, which diffs each submitted list against the
 * previous one off the main thread and updates only the rows that changed. setItems passes lists
 * to submitList, and each row binds a line's label and value to the platform two-line item.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.purchase.PurchaseViewModel

/** Lists the order summary lines (label over value) on the Sphere order confirmation screen. */
class SphereOrderConfirmationAdapter :
    ListAdapter<PurchaseViewModel.Line, SphereOrderConfirmationAdapter.LineHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineHolder =
        LineHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: LineHolder, position: Int) {
        // getItem reads from the list last submitted.
        val line = getItem(position)
        holder.label.text = line.label
        holder.value.text = line.value
    }

    /** Shows [items] (none when null). */
    fun setItems(items: List<PurchaseViewModel.Line>?) = submitList(items)

    class LineHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(android.R.id.text1)
        val value: TextView = view.findViewById(android.R.id.text2)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<PurchaseViewModel.Line>() {
            // Lines are matched by label, so two lines with the same label count as the same item
            // to the diff.
            override fun areItemsTheSame(oldItem: PurchaseViewModel.Line, newItem: PurchaseViewModel.Line) =
                oldItem.label == newItem.label

            // Contents are compared with equals; for example, a line whose value changed under the
            // same label is rebound in place rather than removed and inserted.
            override fun areContentsTheSame(oldItem: PurchaseViewModel.Line, newItem: PurchaseViewModel.Line) =
                oldItem == newItem
        }
    }
}
