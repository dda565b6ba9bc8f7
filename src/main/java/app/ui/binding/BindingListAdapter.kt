package app.ui.binding

import androidx.recyclerview.widget.RecyclerView

/**
 * A version of [RecyclerView.Adapter] that sets each item on the binding of its [BindingViewHolder],
 * calls [BindingViewHolder.bind] to allow extra bindings and executes the pending bindings.
 *
 * It only implements providing the items and binding them, so you only need to implement
 * [RecyclerView.Adapter.onCreateViewHolder].
 */
abstract class BindingListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so callers must trigger the refresh.
     */
    var items: List<T> = emptyList()

    override fun getItemCount(): Int = items.size

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder must be a BindingViewHolder, or this cast throws.
        val bindingHolder = (holder as BindingViewHolder<T>)
        val data = items[position]
        val binding = bindingHolder.binding
        // 4 is the id of the item variable in the layouts
        binding.setVariable(4, data)
        bindingHolder.bind(data)
        // Applies the bindings now rather than on the next frame, so a recycled view never shows
        // the old item.
        binding.executePendingBindings()
    }
}
