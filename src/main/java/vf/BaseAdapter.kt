package vf

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

/** Holds a list of items and binds each to its [BaseViewHolder]; subclasses create the holders. */
abstract class BaseAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<T>()

    /** Replaces the shown items with [list]. */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<T>).bind(items[position], position)
    }
}
