/*
 * Backs an Android list with an ordered list of MenuItem2 rows, and each row binds its own view.
 * The row's view type is the ordinal of its MenuEnum, and the type count is the number of MenuEnum
 * values, so every ordinal is in range. addItem gives each accepted item the adapter's listener
 * before storing it. getView inflates the type's layout only when no recycled view is passed.
 */
package app.tooltip2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.alsabex.selfcare.ui.adapter.menu.MenuEnum

abstract class MenuAdapter(
    context: Context,
    val listener: MenuItem2.MenuListener
) : BaseAdapter() {

    val items: MutableList<MenuItem2> = ArrayList()
    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getType().ordinal
    }

    override fun getViewTypeCount(): Int {
        return MenuEnum.values().size
    }

    override fun isEnabled(position: Int): Boolean {
        return items[position].isEnabled()
    }

    fun addItem(
        item: MenuItem2,
        position: Int,
        hidden: Boolean
    ): Boolean {
        // contains uses MenuItem2.equals (same class and same id), so an item with the id of a
        // stored item of the same class is refused, as is any hidden item; both return false and
        // nothing changes.
        if (items.contains(item) || hidden) {
            return false
        }

        item.listener = listener
        // With 3 items, position 3 is valid and adds at the end; position -1 or 5 falls to the
        // else branch and also appends, so every accepted item returns true.
        val validIndex = position >= 0 && position <= items.size
        return when {
            validIndex -> {
                items.add(position, item)
                true
            }
            else -> {
                items.add(item)
                true
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]
        return item.bindView(convertView ?: inflater.inflate(item.getType().layoutId, parent, false), inflater, parent)
    }
}
