package base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list row kept with its data binding; [bind] fills it with one item of the adapter's list. */
abstract class BaseViewHolder<T>(val viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {

    abstract fun bind(item: T, position: Int)
}
