package vf

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list row kept with its view binding; [bind] fills it with one item. */
abstract class BaseViewHolder<T>(@JvmField val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: T, position: Int)
}
