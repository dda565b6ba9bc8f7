/*
 * Adapts a department list to a spinner, using the platform's simple drop-down row and its text1
 * label. getCount reports one fewer than the list size, so with four departments the spinner
 * offers positions 0 to 2. getView fills the label with a department name, or clears it and sets a
 * hint when asked for a position equal to the list size. Rows are recycled through an
 * ItemRowHolder stored in the row's tag.
 */
package app.ui.listeners2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import help.center.Department
import lists.elementFromEnd

class ChatHelpSpinnerAdapter(context: Context, departments: List<Department>) : BaseAdapter() {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val departments: List<Department> = departments

    // The last department is not counted; it only serves as the hint.
    override fun getCount(): Int {
        return departments.size - 1
    }

    override fun getItem(position: Int): Any {
        return departments[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Passing null instead of convertView makes getView inflate a new row for every drop-down
        // entry.
        val spinnerItem = super.getDropDownView(position, null, parent)
        return spinnerItem ?: super.getDropDownView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ItemRowHolder
        val rowView: View
        if (convertView == null) {
            rowView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
            holder = ItemRowHolder(rowView)
            rowView.tag = holder
        } else {
            rowView = convertView
            holder = rowView.tag as ItemRowHolder
        }
        if (position == departments.size) {
            holder.label.text = null
            // The !! throws if elementFromEnd returns null.
            holder.label.hint = departments.elementFromEnd(-1)!!.name
        } else holder.label.text = departments[position].name
        return rowView
    }

    class ItemRowHolder(row: View) {
        val label: TextView = row.findViewById(android.R.id.text1)

    }
}
