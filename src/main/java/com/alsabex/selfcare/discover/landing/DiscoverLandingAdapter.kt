package com.alsabex.selfcare.discover.landing

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.discover.EventCard
import app.discover.ItemModel
import app.instrumentation.Instrumentation
import app.instrumentation.InstrumentationIdentifier
import app.util2.DashboardUtils
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.discover.data.ComponentType
import com.alsabex.selfcare.discover.data.PageItem
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import discoverlisteners.DiscoverListener
import newsfeed.NewsfeedBanner
import java.util.HashMap

/**
 * The discover landing list: one row per feed section (a header and its items, each with a like
 * box; a tap opens the item, a long press shares it) and a LOAD_MORE footer that asks for the
 * next page when it is shown.
 */
class DiscoverLandingAdapter(
    @JvmField val listener: Listener,
    private val instrumentation: DiscoverInstrumentation
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What the landing screen does for the list's taps. */
    interface Listener {
        fun onShareItem(articleItem: ItemModel)
        fun onFilterChanged(sectionIndex: Int, links: HashMap<String, String>)
        fun onLoadMore()
        fun onOpenFilteredEvents(links: HashMap<String, String>)
        fun onLikeChanged(articleItem: EventCard, like: Boolean)
        fun onViewAllEvents()
        fun onViewAllCategories()
        fun onOpenFilters()
        fun onViewAllMovies()
        fun onLinkSelected(rateTitle: String, rateValue: String)

        /** A section's header tap (the Java click dispatchers' name): it opens the full events list. */
        fun onItemClick() = onViewAllEvents()

        /** The same header tap under the other dispatcher's name. */
        fun onClicked() = onViewAllEvents()
    }

    /** Section taps go to the app's event log. */
    object SectionAnalytics {
        fun tracker() = this
        fun logEvent(event: String) = DashboardUtils.logEvent(event, "Discover", "click", null, null)
    }

    @JvmField var items: MutableList<PageItem> = ArrayList()
    @JvmField var banners: List<NewsfeedBanner> = emptyList()
    /** Positions of filtered sections whose items were already requested. */
    @JvmField val requestedPositions: MutableSet<Int> = HashSet()
    @JvmField var likedIds: List<String> = emptyList()
    /** The events the user liked, as last loaded. */
    @JvmField var likedItems: List<ItemModel> = emptyList()
    /** The choices a filter section's picker offers (their titles are the options). */
    @JvmField var newsItems: List<newsfeed.FilterOption> = emptyList()
    @JvmField val listeners: MutableList<DiscoverListener> = ArrayList()
    @JvmField val analytics = SectionAnalytics
    private val cardListener = DiscoverLandingAdapterListener(this)
    private var dataLoaded = false
    private var loadMoreEnabled = false

    /** The feed sections in list order. */
    val sections: List<PageItem> get() = items

    /** A loaded page allows the footer to ask for the next one. */
    fun setDataLoaded(loaded: Boolean) {
        dataLoaded = loaded
        loadMoreEnabled = loaded
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    fun getSectionEvent(sectionPosition: Int): String =
        "discover_" + (items[sectionPosition].type?.name?.lowercase() ?: "section") + "_link"

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) =
        if (items[position].type == ComponentType.LOAD_MORE) TYPE_FOOTER else TYPE_SECTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = if (viewType == TYPE_FOOTER) {
            LinearLayout(parent.context).apply {
                gravity = Gravity.CENTER
                addView(ProgressBar(parent.context))
            }
        } else {
            LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        }
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val section = items[position]
        if (section.type == ComponentType.LOAD_MORE) {
            if (dataLoaded && loadMoreEnabled) listener.onLoadMore()
            return
        }
        val filters = section.filters
        if (section.type == ComponentType.FILTERED && filters != null && requestedPositions.add(position)) {
            listener.onFilterChanged(position, filters)
        }
        val layout = holder.itemView as LinearLayout
        val context = layout.context
        layout.removeAllViews()
        layout.addView(TextView(context).apply {
            text = section.header?.title ?: ""
            // A header opens the whole list of its section.
            setOnClickListener(when {
                filters != null -> View.OnClickListener { listener.onOpenFilteredEvents(filters) }
                section.type == ComponentType.BASIC -> app.dispatch2.ClickListener(this@DiscoverLandingAdapter, 1)
                section.type == ComponentType.LIKE -> app.dispatch2.ViewClickHandler(this@DiscoverLandingAdapter, 1)
                section.type == ComponentType.SOLTAVIA -> app.dispatch2.SwitchClickListener(this@DiscoverLandingAdapter, 1)
                section.type == ComponentType.CURATED -> View.OnClickListener { listener.onViewAllCategories() }
                else -> null
            })
        })
        section.items.forEachIndexed { row, item ->
            layout.addView(LinearLayout(context).apply {
                addView(TextView(context).apply {
                    text = item.title
                    layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    setOnClickListener { cardListener.onOptionSelected(item.title, item.deepLink, position, row) }
                    setOnLongClickListener { cardListener.onSectionSelected(item, position, row); true }
                })
                addView(CheckBox(context).apply {
                    isChecked = item.liked || likedIds.contains(item.id)
                    setOnCheckedChangeListener { _, checked ->
                        cardListener.onItemSelected(item, checked, position, row)
                        item.liked = checked
                    }
                })
            })
        }
    }

    companion object {
        private const val TYPE_SECTION = 0
        private const val TYPE_FOOTER = 1

        /** The section's title, sent as the click's extras. */
        @JvmStatic
        fun getSectionName(adapter: DiscoverLandingAdapter, sectionPosition: Int): JsonElement? =
            adapter.items.getOrNull(sectionPosition)?.header?.title?.let { JsonPrimitive(it) }

        @JvmStatic
        fun trackClick(adapter: DiscoverLandingAdapter, uuid: String, action: UserAction,
                       identifier: InstrumentationIdentifier) =
            Instrumentation.track(uuid, ViewIdentifierType.uuid, null, action, null, identifier)
    }
}
