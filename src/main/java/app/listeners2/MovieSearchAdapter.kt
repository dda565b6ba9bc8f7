/*
 * RecyclerView adapter that lists movie search results, each row showing a poster loaded through
 * ImageLoader, a title and an optional star rating. Callers fill the public results list directly,
 * and getItemCount and onBindViewHolder read it by position. A row click hands the listener the
 * clicked item, an event built from the poster's transition name, the three row views keyed by
 * fixed names, and the row position.
 */
package app.listeners2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.widget.CustomImageView
import app.image.ImageLoader
import movies.MovieSearch.MovieSearchItem
import movies.SearchResultEvent

internal class MovieSearchAdapter(@JvmField val listener: (MovieSearchItem, SearchResultEvent, Map<String, View>, Int) -> Unit) : RecyclerView.Adapter<MovieSearchAdapter.ResultViewHolder>() {
    /**
     * Callers mutate this list directly and the adapter keeps no copy, so each edit must be
     * followed by a notify call before rows reflect it.
     */
    @JvmField val results: ArrayList<MovieSearchItem> = ArrayList()

    /**
     * Set once in init and applied on every bind, so posters show the placeholder drawable until
     * their image loads.
     */
    internal val requestOptions: RequestOptions

    override fun getItemCount(): Int {
        return results.size
    }

    inner class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField internal val posterView: CustomImageView = view.findViewById(R.id.posterIV)
        internal val ratingBar: RatingBar = view.findViewById(R.id.rbMovieRating)
        internal val titleView: TextView = view.findViewById(R.id.resultTV)

        init {
            view.setOnClickListener {
                // layoutPosition is read at click time, so the item matches the row's current
                // position rather than the position it was first bound at.
                val item = this@MovieSearchAdapter.results[layoutPosition]
                // The transition name was set in onBindViewHolder, so a click on row 3 carries
                // Image3.
                listener
                    .invoke(item,
                        SearchResultEvent(posterView.transitionName),
                        mapOf<String, View>(
                            "movieImage" to posterView,
                            "movieString" to titleView,
                            "movieRating" to ratingBar),
                        layoutPosition)
            }
        }
    }

    init {
        requestOptions = RequestOptions()
                .placeholder(R.drawable.ic_event_placeholder)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val item = results[position]
        holder.titleView.text = item.title
        // The default options go onto the request manager for this row's view before loading, so
        // the placeholder fills the gap while the URL loads.
        val requestManager = ImageLoader.with(holder.itemView)
        requestManager.applyDefaultRequestOptions(requestOptions)
        requestManager.load(item.posterUrl).into(holder.posterView)
        // Naming by position gives each poster its own transition name; row 0 gets Image0.
        holder.posterView.transitionName = "Image$position"
        // hasRating is compared with true, so a null flag hides the bar just as false does.
        if (item.hasRating == true) {
            // A recycled holder may have hidden the rating bar for an unrated item
            holder.ratingBar.visibility = View.VISIBLE
            // Only the first star_rating attribute counts, and a null value in it becomes 0.
            var found = false
            item.attributes?.let {
                for (selfCareAttributes in it) {
                    if (selfCareAttributes.key == "star_rating") {
                        holder.ratingBar.rating = selfCareAttributes.value ?: 0f
                        found = true
                        break
                    }
                }
            }
            // Without this reset, a recycled holder would keep the previous item's stars when
            // attributes is null or holds no star_rating entry.
            if (!found) {
                holder.ratingBar.setRating(0f)
            }
        } else {
            holder.ratingBar.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params resolve.
        return ResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.movie_search_result_item, parent, false))
    }


}
