package app.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** Base of lists whose rows each hold a nested list; a row's holder keeps its binding. */
abstract class NestedListAdapter : RecyclerView.Adapter<NestedListAdapter.BindingViewHolder>() {

    /** One row, with the binding its nested list is reached through. */
    class BindingViewHolder(@JvmField val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
