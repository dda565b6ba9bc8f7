/*
 * Feeds an outer list of cinema sections, turning each section into a row by its type string.
 * Filtered rows all share one lazily built FilteredMovieAdapter and scroll to its selected movie.
 * Basic rows get a new FilmsAdapter with the section's movies on every bind, and the feedback row
 * shows the FeedbackItem given at construction. All child lists share one RecycledViewPool, so
 * their item views can be reused across rows.
 */
package com.alsabex.selfcare.discover.movies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks6.DeferredActionRunnable
import app.callbacks6.ImdbRecommendScrollListener
import app.callbacks6.MovieScrollListener
import app.ui.cards.FeedbackLinkViewHolder
import app.ui.cards.NetflixSeeAllHeaderViewHolder
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.util.ZoomLayoutManager
import app.movies.CinemaSectionsResponse.CinemaSectionList
import com.alsabex.selfcare.discover.movies.model.SelectedMovieData as FilmData
import app.observer.FeedbackItem
import observer.FilmsAdapter
import reporting.ErrorReporter
import app.dashboard5.ViewUtils

class MoviesDiscoverAdapter(
    private val onMovieClick: (filmData: FilmData) -> Unit,
    private val feedbackLink: FeedbackItem
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var recycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
    var items = mutableListOf<CinemaSectionList>()
    /**
     * Lazy, so the filtered adapter is built only when a filtered row is first bound, and that one
     * instance serves every such row.
     */
    val filteredMovieAdapter = lazy { FilteredMovieAdapter(onMovieClick) }

    override fun getItemCount() = items.size

    /**
     * An unknown type is reported and drawn as a basic row, so this method returns only one of the
     * three known view types.
     */
    override fun getItemViewType(position: Int) = when (items[position].type) {
        "filtered" -> ViewTypes.FILTERED.ordinal
        "basic" -> ViewTypes.BASIC.ordinal
        "feedback_link" -> ViewTypes.FEEDBACK_LINK.ordinal
        else -> {
            ErrorReporter.getInstance().recordException(RuntimeException("Unknown type ${items[position].type}"))
            ViewTypes.BASIC.ordinal
        }
    }

    /**
     * Filtered and basic rows use the same holder class and differ only in how onBindViewHolder
     * fills it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == ViewTypes.FILTERED.ordinal -> NetflixSeeAllHeaderViewHolder(
                parent,
                recycledViewPool,
                0
            )
            viewType == ViewTypes.BASIC.ordinal -> NetflixSeeAllHeaderViewHolder(
                parent,
                recycledViewPool,
                0
            )
            viewType == ViewTypes.FEEDBACK_LINK.ordinal -> FeedbackLinkViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.feedback_link, parent, false)
            ).also {
                it.feedbackItem=feedbackLink
            }
            else -> throw RuntimeException("Unknown type")
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        if (itemViewType == ViewTypes.FILTERED.ordinal) {
            val holder = holder as NetflixSeeAllHeaderViewHolder
            val pool = recycledViewPool
            val adapter = filteredMovieAdapter.value
            holder.apply {
                offerTextHeader.text = null
                offerTextHeader.visibility = View.GONE
                movieItemSubtitle.text = null
                movieItemSubtitle.visibility = View.GONE
                childRecyclerView.setRecycledViewPool(pool)
                // Setting null first detaches whatever adapter an earlier bind left on this holder
                // before the shared one is attached.
                childRecyclerView.setAdapter(null)
                childRecyclerView.setAdapter(adapter)
                childRecyclerView.setOnFlingListener(null)
                childRecyclerView.setNestedScrollingEnabled(false)
                // Clearing first keeps listeners from piling up when a recycled holder is bound
                // again.
                childRecyclerView.clearOnScrollListeners()
                childRecyclerView.addOnScrollListener(MovieScrollListener())
                childRecyclerView.layoutManager =
                    ZoomLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

                // Posted, so it runs after the current pass instead of during the bind.
                childRecyclerView.post(DeferredActionRunnable(holder, 0))

                // Scroll to the selected movie, or to the first one if none is selected
                val manager: LinearLayoutManager = childRecyclerView.layoutManager as ZoomLayoutManager
                // With a 1080-pixel screen and 16 dp converting to 48 pixels, the offset is -270 -
                // 48 = -318, which places the target item's start that far before the list's start
                // edge.
                val offset = ViewUtils.screenWidth(itemView.context) * -0.25f
                val margin = ViewUtils.dpToPx(itemView.context, 16.0f)
                val selectedIndex = adapter.filteredMovies.indexOfFirst { it.selected }
                manager.scrollToPositionWithOffset(if (selectedIndex != -1) selectedIndex else 0, offset.toInt() - margin)

                // In filtered rows, the discover link is hidden when the holder has one.
                discoverLinkView?.findViewById<View>(R.id.tv_discover_link)?.visibility = View.GONE
            }

        } else if (itemViewType == ViewTypes.BASIC.ordinal) {
            // A new adapter on each bind carries the section title and row position along with the
            // section's movies.
            val filmsAdapter = FilmsAdapter(
                    onMovieClick,
                    items[position].title,
                    position
                )
            filmsAdapter.submitFilms(
                    items[position].movies
                )
            val holder = holder as NetflixSeeAllHeaderViewHolder
            val pool = recycledViewPool
            holder.apply {
                offerTextHeader.text = items[position].title
                // Padding is in raw pixels, so the header inset changes with screen density.
                offerTextHeader.setPadding(15, 0, 0, 5)
                offerTextHeader.visibility = View.VISIBLE
                movieItemSubtitle.text = null
                movieItemSubtitle.visibility = View.GONE
                childRecyclerView.setRecycledViewPool(pool)
                childRecyclerView.setNestedScrollingEnabled(false)
                childRecyclerView.setAdapter(filmsAdapter)
                childRecyclerView.clearOnScrollListeners()
                childRecyclerView.addOnScrollListener(ImdbRecommendScrollListener(filmsAdapter))
            }

        }
    }

    /**
     * The ordinals serve as view type ids, and both getItemViewType and onCreateViewHolder compare
     * by ordinal, so reordering the constants changes the ints but not the mapping.
     */
    enum class ViewTypes {
        FEEDBACK_LINK,
        FILTERED,
        BASIC
    }
}
