/*
 * Binds either a single ButtonCard as a button (type 0) or, for any other type, a TextComponent as
 * a titled vertical list whose rows are rendered by a nested adapter. For the list, each bind
 * builds a fresh adapter through DashboardUtils. It then resets the RecyclerView's decorations and
 * layout manager and hands the adapter the component's non-null children. Layout, view lookup,
 * accepted item class and binding all switch on the same type value.
 */
package app.dashboard6

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.adapter.BaseViewHolder.BindingViewHolder
import app.adapter.BindingAdapterDelegate
import app.adapter.DelegatingAdapter as DefaultAdapter
import app.asset.QuiltDataSource
import app.feed.cards.ButtonCard
import app.util3.AppUtils
import app.util2.DashboardUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.tw.databinding.QuiltCompTileButtonBinding
import com.alsabex.selfcare.tw.databinding.QuiltWgtListBinding
import app.navigation3.TextComponent
import explore.ButtonClickListener
import evnoro.ProgressTileItemDecoration

class ButtonListDelegate(
    val callback: QuiltDataSource, val type: Int
) : BindingAdapterDelegate() {

    override fun createBinding(view: View): androidx.viewbinding.ViewBinding { return when (type) {
        0 -> {
            val button = androidx.viewbinding.ViewBindings.findChildViewById<Button>(view, R.id.button)
            if (button == null) {
                val resourceName = view.resources.getResourceName(R.id.button)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            // For type 0 the root view must be a FrameLayout; any other root makes this cast
            // throw.
            QuiltCompTileButtonBinding(view as FrameLayout, button)
        }
        else -> {
            // Id reported when a required view is missing from the layout.
            var missingId = R.id.divider
            val divider = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.divider)
            if (divider != null) {
                missingId = R.id.rv
                val rv = androidx.viewbinding.ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv)
                if (rv != null) {
                    missingId = zendesk.chat.R.id.title
                    val title = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, zendesk.chat.R.id.title)
                    if (title != null) {
                        return QuiltWgtListBinding(view as ConstraintLayout, divider, rv, title)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    } }

    override fun isForItem(item: Any): Boolean = when (type) {
        0 -> item is ButtonCard
        1 -> item is TextComponent
        else -> item is TextComponent
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        when (type) {
            0 -> {
                holder as BindingViewHolder<*>
                item as ButtonCard
                val binding = holder.binding as QuiltCompTileButtonBinding
                binding.button.run {
                    text = item.data?.text
                    // A new ButtonClickListener holding the card and the data source replaces any
                    // listener left from the item previously bound to this button.
                    setOnClickListener(ButtonClickListener(item, callback))
                }
            }
            else -> {
                holder as BindingViewHolder<*>
                item as TextComponent
                val binding = holder.binding as QuiltWgtListBinding
                binding.title.run {
                    text = item.header?.title
                    // A null or empty header title hides the title view with GONE, so the list
                    // takes over its space.
                    visibility = if (item.header?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                val adapter: DefaultAdapter = DashboardUtils.createAdapterListDefault(callback, null, 0)
                binding.rv.run {
                    // RecyclerView keeps every decoration ever added, so without clearing first,
                    // each rebind would add another ProgressTileItemDecoration and stack its
                    // effect.
                    AppUtils.removeAllItemDecorations(this)
                    addItemDecoration(ProgressTileItemDecoration())
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    // Turning nested scrolling off keeps the inner list from taking part in nested
                    // scrolling with the surrounding scrolling container.
                    isNestedScrollingEnabled = false
                    setAdapter(adapter)
                }
                // Null entries are dropped before the items are set; when components is null,
                // setItems is never called on the new adapter.
                item.components?.let { adapter.setItems(it.filterNotNull()) }
            }
        }
    }

    override fun getLayoutId(): Int = when (type) {
        0 -> R.layout.quilt_comp_tile_button
        else -> R.layout.quilt_wgt_list
    }
}
