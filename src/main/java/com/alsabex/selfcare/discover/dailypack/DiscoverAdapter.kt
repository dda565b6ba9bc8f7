package com.alsabex.selfcare.discover.dailypack

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import articles.DiscoverContentItem
import com.alsabex.selfcare.discover.dailypack.model.ArticleDismissed
import com.alsabex.selfcare.discover.dailypack.model.ArticleSelected
import com.alsabex.selfcare.discover.dailypack.model.NavigationEvent
import com.alsabex.selfcare.discover.movies.FilteredMovieAdapter
import com.alsabex.selfcare.discover.movies.model.SelectedMovieData

/**
 * The discover rows under the daily packs: the [specialOfferPackList] rows first, then the
 * dashboard's content. A tap opens the row by its type; a long press dismisses an article.
 */
class DiscoverAdapter(
    private val viewAllMoviesClicked: () -> Unit,
    private val onRechargeClicked: (String?, Map<String, Any?>) -> Unit,
    private val specialOfferPackList: List<DiscoverContentItem>,
    private val listener: Listener,
    private val onMovieClicked: (SelectedMovieData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Receives the overlays that article rows open, with why they open. */
    interface Listener {
        fun onNavigationEvent(targetOverlay: String?, event: NavigationEvent?)
    }

    private val rows = ArrayList<DiscoverContentItem>(specialOfferPackList)

    /** The shown rows, for callers that replace them in place and then notify. */
    @JvmField val items: MutableList<DiscoverContentItem> = rows

    /** Shows [data]'s discover rows (other items are skipped) after the special offer rows. */
    fun replaceData(data: List<Any>) {
        rows.clear()
        rows.addAll(specialOfferPackList)
        rows.addAll(data.filterIsInstance<DiscoverContentItem>())
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = rows[position]
        val view = holder.itemView as TextView
        view.text = item.title
        view.setOnClickListener(app.ui.click.ViewClickListener(Item { open(item) }, 2))
        view.setOnLongClickListener {
            val id = item.id
            if (item.type == "article" && id != null) listener.onNavigationEvent(item.deeplink, ArticleDismissed(id))
            item.type == "article"
        }
    }

    private fun open(item: DiscoverContentItem) {
        when (item.type) {
            "movies_view_all" -> viewAllMoviesClicked()
            "movie" -> onMovieClicked(SelectedMovieData(
                mapOf("movieContentId" to item.id, "movie_name" to item.title, "movie_poster_url" to item.imageUrl),
                FilteredMovieAdapter.Action.SHOW_DETAIL, null, null))
            "event" -> onRechargeClicked(item.deeplink, mapOf("eventId" to item.id, "eventName" to item.title))
            else -> listener.onNavigationEvent(item.deeplink, item.id?.let { ArticleSelected(it) })
        }
    }

    /** A tappable entry; its click runs [onClick]. */
    class Item(@JvmField val onClick: () -> Unit)
}
