package app.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list row kept with its typed view binding [B]; [bind] fills it with one item of type [T]. */
abstract class BaseViewHolder<B : ViewBinding, T>(@JvmField val binding: B) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: T, position: Int)
}
