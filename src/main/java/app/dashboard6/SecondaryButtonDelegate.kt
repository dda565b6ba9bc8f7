/*
 * Binds a SecondaryButtonCard to a single button in a FrameLayout root, sets its label from the
 * card data and routes taps to a ClickDispatcher.
 */
package app.dashboard6

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import app.adapter.BaseViewHolder
import app.adapter.BaseViewHolder.BindingViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.feed.cards.SecondaryButtonCard
import app.eventlisteners.ClickDispatcher
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.tw.databinding.LayoutQuiltComponentTileButtonSecondaryBinding

class SecondaryButtonDelegate(
    val callback: QuiltDataSource
) : BindingAdapterDelegate() {

    override fun createBinding(view: View): androidx.viewbinding.ViewBinding {
        val button = androidx.viewbinding.ViewBindings.findChildViewById<Button>(view, R.id.button)
        if (button == null) {
            val resourceName = view.resources.getResourceName(R.id.button)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return LayoutQuiltComponentTileButtonSecondaryBinding(view as FrameLayout, button)
    }

    override fun isForItem(item: Any): Boolean = item is SecondaryButtonCard

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        holder as BindingViewHolder<*>
        item as SecondaryButtonCard
        val binding = holder.binding as LayoutQuiltComponentTileButtonSecondaryBinding
        // The card's own action wins, and the data's action is used only when it is null. The
        // listener is set even when both are null, in which case ClickDispatcher receives null
        // along with this delegate and the value 5.
        binding.button.setOnClickListener(ClickDispatcher(this, item.action ?: item.data?.action, 5))
        // With null data the label is left unchanged.
        item.data?.let { data ->
            binding.button.text = data.text
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_quilt_component_tile_button_secondary
}
