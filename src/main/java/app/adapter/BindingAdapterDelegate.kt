/*
 * Base for delegates that inflate a layout, wrap it in a ViewBinding and bind one item; subclasses
 * supply the item test, layout, binding factory and binding logic. RecyclerView calls the final
 * methods: isForViewType picks the delegate, createViewHolder builds the holder, and
 * bindViewHolder binds the item and then reports it when it is Instrumentable.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import androidx.viewbinding.ViewBinding
import instrumentation.Instrumentable

/**
 * Typed as AdapterDelegate<Any> to fit DelegatingAdapter; the item type is enforced only by isForItem.
 */
abstract class BindingAdapterDelegate : AdapterDelegate<Any> {


    final override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        items: List<Any>,
        position: Int
    ) {
        // isForItem must match only items this delegate binds, or binding fails later in
        // bindItem.
        val item = items[position]
        // The cast holds for holders made by createViewHolder below, since BindingViewHolder
        // extends BaseViewHolder.
        bindItem(holder = viewHolder as BaseViewHolder, item = item, position = position)
        // Tracking runs after bindItem on every bind, so an item scrolled back into view is
        // reported again.
        if (item is Instrumentable) {
            ClevertapUtils.trackInstrumentable(item)
        }
    }

    final override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The parent is passed only for layout params; attachToRoot stays false because
        // RecyclerView adds the view itself.
        val view = inflater.inflate(getLayoutId(), parent, false)
        // createBinding must return a binding here; a null result throws at this point.
        val binding = createBinding(view = view)!!
        return BaseViewHolder.BindingViewHolder(binding = binding)
    }

    /**
     * Left empty, so recycled holders keep their bound state until the next bind.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
    }

    final override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean {
        // Only the item at this position is checked, so the decision cannot depend on its
        // neighbours.
        return isForItem(items[position])
    }

    abstract fun isForItem(item: Any) : Boolean

    abstract fun getLayoutId(): Int

    abstract fun bindItem(holder: BaseViewHolder, item: Any, position: Int)

    abstract fun createBinding(view: View) : ViewBinding?
}
