package app.common.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list adapter whose rows are held through their view binding. */
abstract class BaseBindingAdapter : RecyclerView.Adapter<BaseBindingAdapter.ViewHolder>() {

    class ViewHolder(@JvmField val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
