/*
 * Turns feed items into list rows of one of two kinds, fixed by viewType at construction. A
 * viewType of 0 handles ButtonCard as a single button tile, and any other value handles
 * ImageComponent as a vertically scrolling nested list. All four overrides branch on the same
 * viewType, so a delegate's item test, inflated layout, binding class and bind logic stay paired.
 * The nested-list branch builds a fresh adapter from DashboardUtils on each bind and fills it with
 * the component's children, passing callbacks as that adapter's data source.
 */
package app.dashboard6

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.adapter.BaseViewHolder
import app.adapter.BaseViewHolder.BindingViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import com.alsabex.selfcare.tw.databinding.LayoutQuiltComponentTileButtonSecondaryBinding
import app.databinding.CarouselBinding
import app.feed.cards.ButtonCard
import app.navigation3.ImageComponent
import app.util2.DashboardUtils
import click.handlers.ClickHandler
import com.alsabex.selfcare.tw.R

class ButtonCarouselDelegate(
    val callbacks: QuiltDataSource,
    private val viewType: Int
) : BindingAdapterDelegate() {

    /**
     * Only 0 selects ButtonCard; every other value, such as 1 or -1, falls to the else branch and
     * accepts ImageComponent.
     */
    override fun isForItem(item: Any): Boolean {
        return when (viewType) {
            0 -> {
                item is ButtonCard
            }
            else -> {
                item is ImageComponent
            }
        }
    }

    override fun getLayoutId(): Int {
        return when (viewType) {
            0 -> {
                R.layout.layout_quilt_component_tile_button_secondary_destructive
            }
            else -> {
                R.layout.quilt_wgt_generic_carousel_list
            }
        }
    }

    override fun createBinding(view: View): ViewBinding? {
        return when (viewType) {
            0 -> {
                // The binding is assembled by hand. A layout without R.id.button throws
                // NullPointerException naming the resource, and a root that is not a FrameLayout
                // fails the cast.
                val button = ViewBindings.findChildViewById<Button>(view, R.id.button)
                if (button == null) {
                    val resourceName = view.resources.getResourceName(R.id.button)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                LayoutQuiltComponentTileButtonSecondaryBinding(view as FrameLayout, button)
            }
            else -> {
                CarouselBinding.bind(view)
            }
        }
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        when (viewType) {
            0 -> {
                // The cast exposes binding; a holder of another class throws ClassCastException
                // before anything is bound.
                holder as BindingViewHolder<*>
                (item as ButtonCard).also { card ->
                    val action = card.action ?: card.data?.action
                    (holder.binding as LayoutQuiltComponentTileButtonSecondaryBinding).button.setOnClickListener(
                        ClickHandler(this, action, 2)
                    )
                    // The click action prefers card.action and falls back to data.action, so a
                    // null action still gets a ClickHandler. Text is set only when data exists;
                    // with null data a recycled button keeps the text of its previous item.
                    card.data?.let {
                        (holder.binding as LayoutQuiltComponentTileButtonSecondaryBinding).button.text = it.text
                    }
                }
            }
            else -> {
                holder as BindingViewHolder<*>
                (item as ImageComponent).also { component ->
                    val adapter = DashboardUtils.createAdapterListDefault(callbacks, null, 0)
                    (holder.binding as CarouselBinding).recycler.apply {
                        // The layout manager and adapter are replaced on every bind, so a recycled
                        // row never shows the previous item's nested list.
                        layoutManager = LinearLayoutManager(context)
                        this.adapter = adapter

                        // This keeps the inner list out of nested scrolling with the outer list.
                        isNestedScrollingEnabled = false
                        val padding = context.resources.getDimensionPixelSize(R.dimen.mp_standard)
                        // Bottom padding is twice the top; if mp_standard resolves to 16px, the
                        // padding becomes 0, 16, 0, 32.
                        setPadding(0, padding, 0, padding * 2)
                    }

                    // A null getComponents() throws here through !!, while null entries inside the
                    // list are dropped before they reach the adapter.
                    adapter.setItems(component.getComponents()!!.filterNotNull())
                }
            }
        }
    }
}
