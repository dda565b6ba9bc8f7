/*
 * Renders one of two notification tiles, chosen by the constructor's viewType. With 0, a
 * ButtonsCard becomes a coloured card with a title, a description, and primary, secondary and help
 * buttons; each button's icon is loaded only when one is given, and each tap goes to a listener
 * built from this delegate and the card data. With any other value, a CardComponent becomes a
 * horizontal pager that snaps one page at a time, with next and previous arrows that drive the
 * same LinearLayoutManager. Every method branches on the same viewType, so the binding cast in
 * bindItem matches what createBinding built.
 */
package app.dashboard6

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.adapter.BaseViewHolder
import app.adapter.BaseViewHolder.BindingViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.callbacks6.ItemClickListener as ClickCallback
import app.databinding.TileNotificationBinding
import app.databinding.WidgetNotificationBannerBinding
import app.decorations.ColourDividerDecoration
import app.eventlisteners.ClickDispatcher
import app.events.ui.ScrollClickListener
import app.feed.cards.ButtonsCard
import app.listeners4.ItemClickListener
import app.navigation3.CardComponent
import app.util2.DashboardUtils
import app.util3.AppUtils
import extensions.visibleOrGone
import com.alsabex.selfcare.tw.R
import com.google.android.material.card.MaterialCardView

/**
 * listener feeds the nested pager adapter. Because isForItem accepts only one item class per
 * viewType, a list that shows both tile kinds needs one instance for each.
 */
class NotificationTileDelegate(
    val listener: QuiltDataSource,
   val viewType: Int,
) : BindingAdapterDelegate() {
    override fun getLayoutId(): Int
        =
            when(viewType) {
                0 -> R.layout.layout_quilt_component_tile_notification
                else -> R.layout.layout_quilt_widget_notification_banner
            }

    /**
     * Each branch looks up its child views in a fixed order and stops at the first id it cannot
     * find, throwing a NullPointerException that names that id's resource.
     */
    override fun createBinding(view: View): androidx.viewbinding.ViewBinding {
        return when(viewType) {
            0 -> {
                // Tracks the id of the first view that could not be found
                var missingId = R.id.description
                val description = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.description)
                if (description != null) {
                    missingId = R.id.helpButtonIcon
                    val helpButtonIcon = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, R.id.helpButtonIcon)
                    if (helpButtonIcon != null) {
                        missingId = R.id.primaryButton
                        val primaryButton = androidx.viewbinding.ViewBindings.findChildViewById<MaterialCardView>(view, R.id.primaryButton)
                        if (primaryButton != null) {
                            missingId = R.id.primaryButtonIcon
                            val primaryButtonIcon = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, R.id.primaryButtonIcon)
                            if (primaryButtonIcon != null) {
                                missingId = R.id.primaryButtonText
                                val primaryButtonText = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.primaryButtonText)
                                if (primaryButtonText != null) {
                                    // The root fills both the root slot and the card slot of the
                                    // binding. The cast comes after the first five lookups, so a
                                    // root that is not a MaterialCardView throws
                                    // ClassCastException only once those five views have been
                                    // found.
                                    val card = view as MaterialCardView
                                    missingId = R.id.secondaryButton
                                    val secondaryButton = androidx.viewbinding.ViewBindings.findChildViewById<MaterialCardView>(view, R.id.secondaryButton)
                                    if (secondaryButton != null) {
                                        missingId = R.id.secondaryButtonIcon
                                        val secondaryButtonIcon = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, R.id.secondaryButtonIcon)
                                        if (secondaryButtonIcon != null) {
                                            missingId = R.id.secondaryButtonText
                                            val secondaryButtonText = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.secondaryButtonText)
                                            if (secondaryButtonText != null) {
                                                missingId = zendesk.chat.R.id.title
                                                val title = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, zendesk.chat.R.id.title)
                                                if (title != null) {
                                                    return TileNotificationBinding(
                                                        card, description, helpButtonIcon, primaryButton,
                                                        primaryButtonIcon, primaryButtonText, card, secondaryButton,
                                                        secondaryButtonIcon, secondaryButtonText, title
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if every view except secondaryButtonIcon is found, missingId was set to
                // that id just before its lookup failed, so the message names it.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                // Tracks the id of the first view that could not be found
                var missingId = R.id.nextButton
                val nextButton = androidx.viewbinding.ViewBindings.findChildViewById<MaterialCardView>(view, R.id.nextButton)
                if (nextButton != null) {
                    missingId = R.id.prevButton
                    val prevButton = androidx.viewbinding.ViewBindings.findChildViewById<MaterialCardView>(view, R.id.prevButton)
                    if (prevButton != null) {
                        missingId = R.id.recycler
                        val recycler = androidx.viewbinding.ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
                        if (recycler != null) {
                            // The root must be a MaterialCardView; otherwise the cast throws
                            // ClassCastException after all three lookups succeed.
                            return WidgetNotificationBannerBinding(view as MaterialCardView, nextButton, prevButton, recycler)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    /**
     * Only the item class that matches this instance's viewType is claimed.
     */
    override fun isForItem(item: Any): Boolean {
        return   when(viewType) {
            0 -> item is ButtonsCard
            else -> item is CardComponent
        }
    }

    override fun bindItem(viewHolder: BaseViewHolder, item: Any, position: Int) {
        when(viewType) {
            0 -> {
                val binding =
                    (viewHolder as BindingViewHolder<TileNotificationBinding>)
                val data = item as ButtonsCard
                // Nothing is bound when data is null, so a recycled holder keeps the previous
                // card's texts, icons, colour and click listeners.
                data.data?.apply {
                    binding.binding.title.text = title
                    binding.binding.description.text = description
                    binding.binding.primaryText.text = buttonPrimary.title
                    // The listener captures both this delegate and the card data, so every bind
                    // replaces the listener from the card that was bound before.
                    binding.binding.primaryButton.setOnClickListener(ItemClickListener(this@NotificationTileDelegate, this, 2))
                    binding.binding.primaryIcon.apply {
                        // Visibility is assigned first, and the check below reads that value, so
                        // an icon is loaded only when one is given. A null icon simply hides the
                        // view.
                        isVisible = buttonPrimary.icon != null
                        if (isVisible) {
                            // The !! relies on the visibility just set: the view is visible only
                            // if icon was non-null.
                            app.image.ImageLoader.with(binding.binding.primaryIcon).asDrawable().load(buttonPrimary.icon!!).fitCenter().into(binding.binding.primaryIcon)
                        }
                    }
                    binding.binding.secondaryText.text = buttonSecondary.title
                    binding.binding.secondaryButton.setOnClickListener(ClickDispatcher(this@NotificationTileDelegate, this, 6))
                    binding.binding.helpIcon.setOnClickListener(
                        ClickCallback(
                            this@NotificationTileDelegate,
                            this,
                            4
                        )
                    )
                    binding.binding.secondaryIcon.apply {
                        isVisible = buttonSecondary.icon != null
                        if (isVisible) {
                            app.image.ImageLoader.with(binding.binding.secondaryIcon).asDrawable().load(buttonSecondary.icon!!).fitCenter().into(binding.binding.secondaryIcon)
                        }
                    }
                    binding.binding.helpIcon.apply {
                        isVisible = buttonHelp.icon != null
                        if (isVisible) {
                            app.image.ImageLoader.with(binding.binding.helpIcon).asDrawable().load(buttonHelp.icon!!).fitCenter().into(binding.binding.helpIcon)
                        }
                    }
                    // The background is set last. Color.parseColor throws IllegalArgumentException
                    // for an unrecognised colour, and the throw happens after the texts, listeners
                    // and icons are already bound.
                    binding.binding.card.setCardBackgroundColor(Color.parseColor(colour))
                }
            }
            else -> {
                val binding =
                    (viewHolder as BindingViewHolder<WidgetNotificationBannerBinding>)
                val item = item as CardComponent

                // A new adapter is created on every bind and replaces the one the recycler held
                // before.
                val itemAdapter = DashboardUtils.createAdapterListDefault(listener, null, 0)

                // The divider is built on every bind, but it is added below only when there is
                // more than one component.
                val linearDecor = ColourDividerDecoration(binding.binding.root.resources.getColor(R.color.circlesBlackLight), binding.binding.root.resources.getColor(R.color.circlesBG_04))
                // The horizontal, non-reversed manager is kept in a local so the next and previous
                // arrow listeners scroll the same manager the recycler uses.
                val linearLayoutMgr =  LinearLayoutManager(binding.binding.root.context, RecyclerView.HORIZONTAL, false)

                binding.binding.recycler.apply{
                    layoutManager = linearLayoutMgr
                    adapter = itemAdapter
                    isNestedScrollingEnabled = false
                    // The fling listener is cleared first because SnapHelper.attachToRecyclerView
                    // throws IllegalStateException if the RecyclerView already has an
                    // OnFlingListener. A recycled holder still carries the helper attached on its
                    // previous bind.
                    onFlingListener = null
                    PagerSnapHelper().attachToRecyclerView(binding.binding.recycler)
                    // This runs on every bind of the holder, before the divider may be added again
                    // below.
                    AppUtils.removeAllItemDecorations(binding.binding.recycler)
                }

                // When components is null, the list stays empty and both arrows are hidden.
                if(item.components != null) {
                    // Null entries are removed before the list reaches the adapter.
                    itemAdapter.setItems(item.components!!.filterNotNull())
                    // With exactly one component, no divider is added and both arrows are hidden.
                    // With two or more, the divider is added and both arrows are shown.
                    if(item.components!!.size > 1) {
                        binding.binding.recycler.addItemDecoration(linearDecor)
                    }
                    binding.binding.nextFrame.apply{
                        visibleOrGone(item.components!!.size > 1)
                        // The next arrow receives the same manager, the component list, the holder
                        // and 1. The previous arrow below receives the manager, the holder and 5,
                        // but not the list.
                        setOnClickListener(ScrollClickListener(linearLayoutMgr, item.components!!, viewHolder, 1))
                    }

                    binding.binding.prevFrame.apply{
                        visibleOrGone(item.components!!.size > 1)
                        setOnClickListener(ClickCallback(linearLayoutMgr, viewHolder, 5))
                    }
                } else {
                    binding.binding.nextFrame.visibleOrGone(false)
                    binding.binding.prevFrame.visibleOrGone(false)
                }
            }
        }
    }
}
