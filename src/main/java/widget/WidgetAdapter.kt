/*
 * Shows a list of typed widgets, building each row's view through the factory that WidgetMapper
 * registers for its WidgetType. The view type is the type's ordinal, which is turned back into the
 * enum when a holder is created. Each holder keeps the CardRenderer that built its view. That
 * renderer binds the item's model and is released when the row is recycled.
 */
package widget

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discover.widget.UnhandledWidgetFactory
import com.alsabex.selfcare.noncircles.ui.velrivel.data.WidgetType
import velrivel.VelriVelItem
import garvomex.CardRenderer

class WidgetAdapter(private val mapper: WidgetMapper, private val host: WidgetHost) :
        RecyclerView.Adapter<WidgetAdapter.WidgetViewHolder>() {

    @JvmField val items = mutableListOf<VelriVelItem<*>>()

    override fun getItemCount() = items.size

    /** Shows [newItems] in place of the current widgets. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: List<VelriVelItem<*>>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * This ordinal is mapped back through WidgetType.values() in onCreateViewHolder, so the two
     * must use the same enum.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
        val type = WidgetType.values()[viewType]
        val factory = mapper.factories[type]
        // Types with no registered factory fall back to UnhandledWidgetFactory instead of failing.
        val renderer = (factory ?: UnhandledWidgetFactory(mapper.instrumentation)).create()
        return WidgetViewHolder(renderer.createView(parent, host), renderer)
    }

    override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
        val data = items[position].model
        holder.binder.bind(data)
    }

    override fun onViewRecycled(holder: WidgetViewHolder) {
        super.onViewRecycled(holder)
        holder.binder.release()
    }

    class WidgetViewHolder(itemView: View, val binder: CardRenderer) :
            RecyclerView.ViewHolder(itemView)
}
