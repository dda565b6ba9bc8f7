/*
 * Builds a multi-section help screen from a list of HelpSectionItems, choosing each row's layout
 * and holder from the item's id. getItemViewType returns that id, and onCreateViewHolder matches
 * it against HelpEnum ordinals, so an item's id must equal the ordinal of its kind.
 * onBindViewHolder then casts the item to the concrete model its holder expects. Holders fill in
 * text and images and attach a listener to each row. Settings rows reach clickCallback through
 * ActionClickListener, and the dynamic FAQ row passes the same callback to a nested
 * DynamicFaqAdapter.
 */
package app.ui.listeners2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.BaseListAdapter
import app.databinding.CardTextBinding
import app.databinding.DynamicFaqsBinding
import app.databinding.FeaturedItemBinding
import app.databinding.HelpSearchItemBinding
import app.databinding.HelpTopicBaseBinding
import app.databinding.ListHeaderViewBinding
import app.databinding.PortinStatusItemBinding
import app.databinding.SettingsItemBinding
import app.databinding.TicketsBinding
import app.function.BinaryFunction
import app.ui.common.AppUtils
import com.alsabex.selfcare.menu.HelpEnum
import com.alsabex.selfcare.model.HelpContactUsItem
import com.alsabex.selfcare.model.HelpDynamicFaqsItem
import com.alsabex.selfcare.model.HelpFeaturedItems
import com.alsabex.selfcare.model.HelpHeaderItem
import com.alsabex.selfcare.model.HelpPortinStatusItem
import com.alsabex.selfcare.model.HelpSectionItems
import com.alsabex.selfcare.model.HelpSettingsItem
import com.alsabex.selfcare.model.HelpSupportHeader
import com.alsabex.selfcare.tw.R
import app.image.ImageLoader
import vf.BaseViewHolder

/**
 * The callback receives the clicked item and its adapter position; it is shared with every nested
 * FAQ list this adapter builds.
 */
class HelpSectionAdapter(val clickCallback: BinaryFunction<Any, Int, Unit>) :
        BaseListAdapter<HelpSectionItems>() {

    /** Takes the click callback as a Kotlin function of the clicked item and its position. */
    constructor(onClick: (Any, Int) -> Unit) : this(object : BinaryFunction<Any, Int, Unit> {
        // Each apply call forwards both arguments straight to the lambda.
        override fun apply(param1: Any, param2: Int) = onClick(param1, param2)
    })

    override fun getItemViewType(position: Int): Int {
        val helpSectionItems = items[position]
        return helpSectionItems.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Example: an item whose id equals HelpEnum.SETTINGS_ITEM.ordinal gets the settings
            // layout and a SettingsViewHolder.
            HelpEnum.HEADER_ITEM.ordinal -> {
                val binding: ListHeaderViewBinding = DataBindingUtil.inflate(inflater, R.layout.intl_list_header_view, parent, false)
                HeaderViewHolder(binding)
            }
            HelpEnum.TITLE_ITEM.ordinal -> {
                val binding: HelpTopicBaseBinding = DataBindingUtil.inflate(inflater, R.layout.intl_help_show_topics, parent, false)
                TopicsViewHolder(binding)
            }
            HelpEnum.SETTINGS_ITEM.ordinal -> {
                val binding: SettingsItemBinding = DataBindingUtil.inflate(inflater, R.layout.intl_help_settings_item, parent, false)
                SettingsViewHolder(binding)
            }
            HelpEnum.FEATURED_ITEM.ordinal -> {
                val binding: FeaturedItemBinding = DataBindingUtil.inflate(inflater, R.layout.intl_help_featured_item, parent, false)
                FeaturedViewHolder(binding)
            }
            HelpEnum.SUPPORT_ITEM.ordinal -> {
                val binding: TicketsBinding = DataBindingUtil.inflate(inflater, R.layout.intl_help_tickets, parent, false)
                SupportViewHolder(binding)
            }
            HelpEnum.SEARCH_ITEM.ordinal -> {
                val binding: HelpSearchItemBinding = DataBindingUtil.inflate(inflater, R.layout.layout_help_search_item, parent, false)
                SearchViewHolder(binding)
            }
            HelpEnum.DYNAMIC_FAQS_ITEM.ordinal -> {
                val binding: DynamicFaqsBinding = DataBindingUtil.inflate(inflater, R.layout.layout_dynamic_faqs, parent, false)
                DynamicFaqsViewHolder(binding)
            }
            HelpEnum.CONTACT_US_ITEM.ordinal -> {
                val binding: CardTextBinding = DataBindingUtil.inflate(inflater, R.layout.faq_contact_us_item, parent, false)
                ContactUsViewHolder(binding)
            }
            HelpEnum.PORTIN_STATUS_ITEM.ordinal -> {
                val binding: PortinStatusItemBinding = DataBindingUtil.inflate(inflater, R.layout.intl_help_portin_status_item, parent, false)
                PortinStatusViewHolder(binding)
            }
            else -> throw IllegalStateException("")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created above extends BaseViewHolder, which is what lets this cast succeed.
        val viewHolder = holder as BaseViewHolder<Any?>
        val item = items[position]
        viewHolder.bind(item, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class TopicsViewHolder(private val topicsBinding: HelpTopicBaseBinding) : BaseViewHolder<Any?>(topicsBinding) {
        override fun bind(o: Any?, position: Int) {
            val item = o as HelpSectionItems
            // TITLE rows must hold a HelpHeaderItem or this cast fails; a null title leaves the
            // text that a recycled row showed before.
            if ((item as HelpHeaderItem).title != null) {
                topicsBinding.helpTopicText.text = item.title
            }
        }
    }

    inner class HeaderViewHolder(private val headerBinding: ListHeaderViewBinding) : BaseViewHolder<Any?>(headerBinding) {
        override fun bind(o: Any?, position: Int) {
            val item = o as HelpSectionItems
            // Same contract as TopicsViewHolder: the item must be a HelpHeaderItem, and a null
            // title keeps the old text.
            if ((item as HelpHeaderItem).title != null) {
                headerBinding.headerText.text = item.title
            }
        }
    }

    inner class SettingsViewHolder(private val settingsBinding: SettingsItemBinding) : BaseViewHolder<Any?>(settingsBinding) {
        override fun bind(o: Any?, position: Int) {
            val helpItem = o as HelpSectionItems
            val binding = (helpItem as HelpSettingsItem).data
            settingsBinding.titleText.text = binding.title
            settingsBinding.subtitleText.text = binding.subtitle
            // Action type 0 makes the listener pass this item, along with the holder's position at
            // click time, to clickCallback.
            settingsBinding.card.setOnClickListener(ActionClickListener(this@HelpSectionAdapter, helpItem, this, 0))
        }
    }

    inner class FeaturedViewHolder(private val featuredBinding: FeaturedItemBinding) : BaseViewHolder<Any?>(featuredBinding) {
        override fun bind(o: Any?, position: Int) {
            val helpItem = o as HelpSectionItems
            val binding = (helpItem as HelpFeaturedItems).data
            featuredBinding.titleText.text = binding.title
            ImageLoader.with(featuredBinding.iconView).load(binding.imageUrl)
                    .into(featuredBinding.iconView)
            // Featured, support, search and contact rows each give their own listener the adapter,
            // the item, this holder and 0.
            featuredBinding.card.setOnClickListener(TileClickListener(this@HelpSectionAdapter, helpItem, this, 0))
        }
    }

    inner class SupportViewHolder(private val supportBinding: TicketsBinding) : BaseViewHolder<Any?>(supportBinding) {
        override fun bind(o: Any?, position: Int) {
            val helpItem = o as HelpSectionItems
            // A null support title keeps the recycled text, but the click listener is replaced
            // regardless.
            if ((helpItem as HelpSupportHeader).title != null) {
                supportBinding.titleText.text = helpItem.title
            }
            supportBinding.card.setOnClickListener(SettingsClickListener(this@HelpSectionAdapter, helpItem, this, 0))
        }
    }

    inner class SearchViewHolder(private val searchBinding: HelpSearchItemBinding) : BaseViewHolder<Any?>(searchBinding) {
        override fun bind(o: Any?, position: Int) {
            val helpItem = o as HelpSectionItems
            // Only the search field is made clickable; nothing else in the row is bound.
            searchBinding.searchField.setOnClickListener(IconClickListener(this@HelpSectionAdapter, helpItem, this, 0))
        }
    }

    inner class DynamicFaqsViewHolder(private val faqsBinding: DynamicFaqsBinding) : BaseViewHolder<Any?>(faqsBinding) {
        override fun bind(o: Any?, position: Int) {
            val helpItem = o as HelpSectionItems
            val topics = (helpItem as HelpDynamicFaqsItem).topFaqs
            // A null items list leaves a recycled row's RecyclerView with its previous adapter and
            // layout manager.
            topics.items?.let {
                // A new adapter and LinearLayoutManager are created on every bind, replacing those
                // of any earlier item; the nested list shares clickCallback with this adapter.
                val faqAdapter = DynamicFaqAdapter(clickCallback, it)
                with (faqsBinding.recyclerView) {
                    adapter = faqAdapter
                    layoutManager = LinearLayoutManager(context)
                }
            }
        }
    }

    inner class ContactUsViewHolder(private val contactBinding: CardTextBinding) : BaseViewHolder<Any?>(contactBinding) {
        override fun bind(o: Any?, position: Int) {
            val helpItem = o as HelpSectionItems
            // Contact rows read their title and subtitle from the item itself rather than from a
            // data field.
            val binding = (helpItem as HelpContactUsItem)
            contactBinding.titleText.text = binding.title
            contactBinding.subtitleText.text = binding.subtitle
            contactBinding.card.setOnClickListener(SectionClickListener(this@HelpSectionAdapter, helpItem, this, 0))
        }
    }

    inner class PortinStatusViewHolder(private val portinBinding: PortinStatusItemBinding) : BaseViewHolder<Any?>(portinBinding) {
        override fun bind(o: Any?, position: Int) {
            val helpItem = o as HelpSectionItems
            val binding = (helpItem as HelpPortinStatusItem).data

            val titleView = portinBinding.titleText
            titleView.text = binding.title
            // The title view is hidden when the title is null or empty, so an empty title takes up
            // no space.
            AppUtils.setVisibleOrGone(titleView, !binding.title.isNullOrEmpty())

            val subtitleView = portinBinding.subtitleText
            // helpItem.data is the same object as binding, so this reads binding.subtitle.
            subtitleView.text = helpItem.data.subtitle
            AppUtils.setVisibleOrGone(subtitleView, !binding.subtitle.isNullOrEmpty())

            val iconView = portinBinding.iconView
            ImageLoader.with(iconView).load(binding.leftIcon).into(iconView)
            // The icon check uses isNullOrBlank, so a whitespace-only leftIcon hides the view even
            // though a load has already started.
            AppUtils.setVisibleOrGone(iconView, !binding.leftIcon.isNullOrBlank())

            // Unlike the other rows, this listener goes on the row root and takes no action-type
            // argument.
            portinBinding.root.setOnClickListener(HelpItemClickListener(this@HelpSectionAdapter, helpItem, this))
        }
    }
}
