/*
 * Binds three kinds of dashboard section, selected by viewType. For sections, it binds the
 * header's title, optional disclaimer and optional horizontal legend, then fills a grid with the
 * visible items. For progress lists, the tiles go to a ProgressTileAdapter that shares the
 * delegate's listener. For action links, it shows the description with its hyperlink substring
 * coloured and wires the container to the card's action. Nested adapters are built anew on every
 * bind, and each branch of bindItem casts the holder to the binding made by the same branch of
 * createBinding.
 */
package app.dashboard6

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.adapter.BaseViewHolder.BindingViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.databinding.AddonSectionBinding
import app.databinding.CardListBinding as ElevatedCardListBinding
import app.databinding.TileTextCenterBinding
import app.feed.cards.ActionLinkCard
import app.feed.cards.EvnoRoCard
import app.feed.cards.SectionCard
import app.feed.cards.TitleCard
import logging.AppLog
import app.ui.listeners2.ClickActionListener
import app.util2.DashboardUtils
import evnoro.ProgressTileAdapter
import zendesk.chat.R

/**
 * The layout depends on viewType. 0 binds a SectionCard to a titled section with a disclaimer, a
 * legend and a grid. 1 binds a EvnoRoCard to a vertical list. Any other value binds an
 * ActionLinkCard to a centred title and subtitle.
 */
class TextSectionDelegate(
    @JvmField val listener: QuiltDataSource,
    val viewType: Int
) : BindingAdapterDelegate() {
    override fun getLayoutId(): Int
        = when(viewType){
            0 -> com.alsabex.selfcare.tw.R.layout.quilt_comp_addon_section
            1 -> com.alsabex.selfcare.tw.R.layout.quilt_component_elevated_card_list
            else -> com.alsabex.selfcare.tw.R.layout.quilt_component_tile_text_center
        }

    /**
     * In the section branch the lookups are nested so that missingId names the first of
     * disclaimer, legend and recycler that is absent. If all three are found but title is missing,
     * missingId keeps its starting title id.
     */
    override fun createBinding(view: View): androidx.viewbinding.ViewBinding {
        return when(viewType){
            0 -> {
                // Tracks the id of the first view that could not be found
                var missingId = R.id.title
                val disclaimer = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, com.alsabex.selfcare.tw.R.id.disclaimer)
                if (disclaimer != null) {
                    val legend = androidx.viewbinding.ViewBindings.findChildViewById<RecyclerView>(view, com.alsabex.selfcare.tw.R.id.legend)
                    if (legend != null) {
                        val recycler = androidx.viewbinding.ViewBindings.findChildViewById<RecyclerView>(view, com.alsabex.selfcare.tw.R.id.recycler)
                        if (recycler != null) {
                            // The root is cast only after disclaimer, legend and recycler are
                            // found. It fills both the root slot and the layout slot of the
                            // binding.
                            val layout = view as LinearLayout
                            val title = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.title)
                            if (title != null) {
                                return AddonSectionBinding(layout, disclaimer, legend, recycler, layout, title)
                            }
                        } else {
                            missingId = com.alsabex.selfcare.tw.R.id.recycler
                        }
                    } else {
                        missingId = com.alsabex.selfcare.tw.R.id.legend
                    }
                } else {
                    missingId = com.alsabex.selfcare.tw.R.id.disclaimer
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            // The list layout uses its generated bind, which does its own view lookups and throws
            // if a required view is missing.
            1 -> ElevatedCardListBinding.bind(view)
            else -> {
                // Tracks the id of the first view that could not be found
                var missingId = R.id.title
                // The LinearLayout cast comes before any lookup, so a wrong root type throws
                // ClassCastException before any missing view can be reported. The root fills both
                // the root slot and the container slot.
                val layout = view as LinearLayout
                val subtitle = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, com.alsabex.selfcare.tw.R.id.subtitle)
                if (subtitle != null) {
                    val title = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    if (title != null) {
                        return TileTextCenterBinding(layout, layout, subtitle, title)
                    }
                } else {
                    missingId = com.alsabex.selfcare.tw.R.id.subtitle
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    /**
     * Every viewType other than 0 and 1 accepts ActionLinkCard.
     */
    override fun isForItem(item: Any): Boolean {
        return when(viewType){
            0 -> item is SectionCard
            1 -> item is EvnoRoCard
            else ->  item is ActionLinkCard
        }
    }

    override fun bindItem(
        viewHolder: BaseViewHolder,
        item: Any,
        position: Int
    ) {
        when(viewType){
            0 -> {
                val binding =
                    (viewHolder as BindingViewHolder<AddonSectionBinding>)
                val item = item as SectionCard
                // Nothing in the header is touched when data or sectionHeader is null, so a
                // recycled holder keeps its earlier title, disclaimer and legend.
                item.data?.sectionHeader?.apply {
                    binding.binding.title.text = title
                    binding.binding.disclaimer.apply {
                        // The view has no property named disclaimer, so the name resolves to the
                        // header's field. The view is hidden when that field is null.
                        isVisible = disclaimer != null
                        if(isVisible){
                            binding.binding.disclaimer.text = disclaimer
                        }
                    }
                    binding.binding.legend.apply {
                        // legends resolves to the header's list. The !! below relies on the
                        // visibility just set from the same null check.
                        isVisible = legends != null
                        if(isVisible){
                            // A new horizontal adapter is created for the legend on every bind.
                            val itemAdapter = DashboardUtils.createAdapterListDefault(listener, null, 0)
                            this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                            itemAdapter.setItems(legends!!)
                            this.adapter = itemAdapter
                        }
                    }
                }
                item.data?.visibleItems?.apply {
                    val itemAdapter = DashboardUtils.createAdapterListDefault(listener, null, 0)

                    // The column count follows only the first item: a TitleCard first gives one
                    // full-width column, and anything else (or no item) gives two.
                    val gridLayoutCols = if(firstOrNull() is TitleCard) {
                        1
                    } else {
                        2
                    }
                    binding.binding.recycler.apply {
                        layoutManager = GridLayoutManager(context, gridLayoutCols)
                        adapter = itemAdapter
                        isNestedScrollingEnabled = false
                    }
                    // The items are set after the adapter is attached to the grid.
                    itemAdapter.setItems(this)
                }
            }
            1 -> {
                val binding =
                    (viewHolder as BindingViewHolder<ElevatedCardListBinding>)
                val item = item as EvnoRoCard
                // When data or tiles is null, the recycler keeps whatever adapter it had before.
                item.data?.tiles?.apply {

                    val itemAdapter = ProgressTileAdapter()
                    // The progress adapter receives the same listener the delegate was built with.
                    itemAdapter.listener = listener

                    binding.binding.cardRecycler.apply {
                        layoutManager = LinearLayoutManager(binding.binding.root.context, RecyclerView.VERTICAL, false)
                    }
                    binding.binding.cardRecycler.adapter = itemAdapter
                    itemAdapter.items = this
                    // items is assigned directly instead of through a setter that takes a list, so
                    // notifyDataSetChanged is what tells the adapter its contents changed.
                    itemAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                val binding =
                    (viewHolder as BindingViewHolder<TileTextCenterBinding>)
                val item = item as ActionLinkCard
                // An empty title hides the view. A null title leaves the view's visibility and
                // text as they were.
                item.data?.title?.let { text ->
                    binding.binding.title.isVisible = text.isNotEmpty()
                    binding.binding.title.text = text
                }

                item.data?.description?.apply {
                    // A builder is made from the description so a span can be added without
                    // changing the card's string.
                    val spannable = SpannableStringBuilder(this)
                    item.data?.hyperlink?.let { text ->
                        val linkTextColor =
                            binding.binding.container.resources.getColor(com.alsabex.selfcare.tw.R.color.colorPrimary)
                        // indexOf finds only the first match and is case-sensitive. Example: for
                        // the description "Read the terms here" and the hyperlink "terms",
                        // startIndex is 9 and the colour span covers 9 to 14.
                        val startIndex =
                            spannable.indexOf(text)
                        if (startIndex != -1) {
                            spannable.setSpan(
                                ForegroundColorSpan(linkTextColor),
                                startIndex,
                                startIndex + text.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            // If the hyperlink is not found, the failure is only logged, and the
                            // subtitle still shows the description without colour.
                            AppLog.tag("TileTextCenterCA").log("hyperlink text does not exist in description text")
                        }

                    }
                    // An empty description hides the subtitle. A null description leaves the
                    // subtitle's text and visibility as they were.
                    binding.binding.subtitle.isVisible = isNotEmpty()
                    binding.binding.subtitle.text = spannable
                }
                // The container is made clickable only when the card has an action; a recycled
                // tile rebound to a card without one drops the earlier card's listener.
                binding.binding.container.setOnClickListener(null)
                // Setting a null listener does not reset clickability, so it is cleared here.
                // Setting a listener below makes the view clickable again.
                binding.binding.container.isClickable = false
                item.action?.apply {
                    // The listener captures this delegate and the card's action, so each bind
                    // replaces the one from the card bound before.
                    binding.binding.container.setOnClickListener(ClickActionListener(this@TextSectionDelegate, this, 7))
                }
            }
        }
    }
}
