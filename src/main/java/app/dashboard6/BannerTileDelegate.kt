/*
 * Renders one of two dashboard tiles, chosen by the constructor's viewType. With 0 it shows a
 * ColourCard as a coloured banner with one line of text. With any other value it shows a
 * ConfigurableComponent as a titled card that holds a two-column grid of its child components.
 * getLayoutId, createBinding, isForItem and bindItem all branch on the same viewType, so the
 * layout inflated for a type is the one createBinding searches, and bindItem casts the holder to
 * the binding that createBinding built for it.
 */
package app.dashboard6

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.adapter.BaseViewHolder.BindingViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.databinding.QuiltWgtGridMaxTwoBinding
import app.databinding.TileNotificationBannerBinding
import app.feed.cards.ColourCard
import app.navigation3.ConfigurableComponent
import app.util2.DashboardUtils
import com.alsabex.selfcare.tw.R
import com.google.android.material.card.MaterialCardView

/**
 * listener is passed to every nested grid adapter. viewType is fixed for the delegate's lifetime
 * and decides both the layout it inflates and the item class it accepts.
 */
class BannerTileDelegate(
    val listener: QuiltDataSource,
   val viewType: Int,
) : BindingAdapterDelegate() {
    override fun getLayoutId(): Int
        =
         when(viewType){
            0 -> R.layout.layout_quilt_component_tile_notification_banner
            else -> R.layout.quilt_wgt_grid_max_two
         }

    /**
     * Finds each child view by id under the inflated root and wraps the views in the generated
     * binding. If a required view is missing, the method throws a NullPointerException naming that
     * id's resource, so no binding with null fields is ever returned.
     */
    override fun createBinding(view: View): androidx.viewbinding.ViewBinding {
        return when(viewType) {
            0 -> {
                val description = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.description)
                if (description == null) {
                    val resourceName = view.resources.getResourceName(R.id.description)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                // The root is itself the card, so it fills both the root slot and the card slot of
                // the binding. If the layout root is not a MaterialCardView, the cast throws
                // ClassCastException.
                val card = view as MaterialCardView
                TileNotificationBannerBinding(card, description, card)
            }
            else -> {
                // Tracks the id of the first view that could not be found
                var missingId = R.id.card
                val card = androidx.viewbinding.ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card)
                if (card != null) {
                    missingId = R.id.recycler
                    val recycler = androidx.viewbinding.ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
                    if (recycler != null) {
                        missingId = zendesk.chat.R.id.title
                        val title = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, zendesk.chat.R.id.title)
                        if (title != null) {
                            return QuiltWgtGridMaxTwoBinding(view as ConstraintLayout, card, recycler, title)
                        }
                    }
                }
                // Example: if card and recycler are found but title is not, missingId still holds
                // the title id, so the message names that resource.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    /**
     * Only the item class for this instance's viewType is claimed, so a delegate built with a
     * nonzero viewType never takes a ColourCard.
     */
    override fun isForItem(item: Any): Boolean {
        return   when(viewType) {
           0 -> item is ColourCard
            else -> item is ConfigurableComponent
        }
    }

    override fun bindItem(viewHolder: BaseViewHolder, item: Any, position: Int) {
        when(viewType) {
            0 -> {
                val binding =
                    (viewHolder as BindingViewHolder<TileNotificationBannerBinding>)
                val data = item as ColourCard
                // When the card has no data, nothing is bound, and a recycled holder keeps the
                // text and colour it showed before.
                data.data?.apply {
                    binding.binding.description.text = description
                    // Color.parseColor throws IllegalArgumentException if colour is not a colour
                    // string it recognises.
                    binding.binding.card.setCardBackgroundColor(Color.parseColor(colour))
                }
            }
            else -> {
                val binding =
                    (viewHolder as BindingViewHolder<QuiltWgtGridMaxTwoBinding>)
                val item = item as ConfigurableComponent
                val title = item.header?.title
                if (title != null) {
                    binding.binding.title.text = title
                }
                // Visibility is set on every bind, so a recycled holder that showed a title hides
                // it when the new item has none.
                binding.binding.title.isVisible = title != null
                // The background is changed only when backgroundDisabled is exactly true. A value
                // of null or false restores the card's original colour.
                val card = binding.binding.card
                // On the first bind, the card's starting ColorStateList is stored as a tag under
                // the card id. Later binds reuse that stored value, so a card made transparent for
                // one item can return to its starting colour for the next.
                val defaultBackground = (card.getTag(R.id.card) as? ColorStateList)
                    ?: card.cardBackgroundColor.also { card.setTag(R.id.card, it) }
                if(item.configurations?.backgroundDisabled == true){
                    binding.binding.card.setCardBackgroundColor(Color.TRANSPARENT)
                } else {
                    card.setCardBackgroundColor(defaultBackground)
                }

                // A new nested adapter is created on every bind and replaces the one the recycler
                // held before.
                val itemAdapter = DashboardUtils.createAdapterListDefault(listener, null, 0)

                binding.binding.recycler.apply{
                    layoutManager = GridLayoutManager(context, 2)
                    adapter = itemAdapter
                    isNestedScrollingEnabled = false
                }

                // The !! throws NullPointerException when components is null. Null entries are
                // removed before the list reaches the adapter.
                itemAdapter.setItems(item.components!!.filterNotNull())
            }
        }
    }
}
