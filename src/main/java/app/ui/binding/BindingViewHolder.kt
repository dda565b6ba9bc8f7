package app.ui.binding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A ViewHolder backed by a [ViewDataBinding] that adds 1 extra abstract method, to allow extra bindings:
 * subclasses handle the [item] in [bind].
 */
abstract class BindingViewHolder<T>(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Runs after the item variable is set and before pending bindings execute.
     */
    abstract fun bind(item: T)
}
