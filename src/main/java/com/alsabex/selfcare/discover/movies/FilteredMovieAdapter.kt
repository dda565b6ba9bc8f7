/*
 * Shows a list of filtered cinema movies in a RecyclerView, with a single placeholder row when the
 * list is empty. Each row shows the poster, screen-type chips, tags, a star rating and the next
 * show's date, time and seat occupancy. The occupancy is coloured by the state SeatStateMapper
 * assigns to that percentage. A tap on a real row builds a SelectedMovieData with the movie's
 * tracking fields and the poster's shared element, and hands it to the optional itemClicked
 * callback.
 */
package com.alsabex.selfcare.discover.movies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.alsabex.selfcare.discover.movies.show.ShowState
import com.alsabex.selfcare.discover.widgets.TagsView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.widget.CustomImageView
import com.google.android.flexbox.FlexboxLayout
import datetime.formatPattern
import datetime.toZonedDateTime
import app.image.ImageLoader
import java.time.Instant
import app.movies.CinemaSectionsResponse as CinemaSectionList
import com.alsabex.selfcare.discover.movies.model.SelectedMovieData as MovieNavigationEvent
import com.alsabex.selfcare.discover.movies.model.SharedElementsModel as SearchResultEvent
import app.seats.SeatStateMapper
import app.dashboard5.ViewUtils

class FilteredMovieAdapter(private val itemClicked: ((MovieNavigationEvent) -> Unit)?) :
    RecyclerView.Adapter<FilteredMovieAdapter.MovieViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter by itself; the placeholder row appears
     * whenever it is empty.
     */
    var filteredMovies = listOf<CinemaSectionList.Movie>()
    private val showStateMapper = SeatStateMapper()

    /**
     * Of these, only SHOW_DETAIL is used by the click handler here.
     */
    enum class Action { SHOW_DETAIL, SAVED, UNSAVED }

    /**
     * An empty list still yields one row, the placeholder: 0 movies give 1 row, 3 movies give 3.
     */
    override fun getItemCount(): Int {
        return if (filteredMovies.isEmpty()) {
            1
        } else {
            filteredMovies.size
        }
    }

    /**
     * View type 1 marks the placeholder; real rows use the holder class's hash code, and both
     * kinds inflate the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (filteredMovies.isEmpty())
            1
        else
            MovieViewHolder::class.hashCode()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        val cardView = LayoutInflater.from(parent.context)
            .inflate(R.layout.movie_discover_filtered_item,
                     parent,
                     false)
        return MovieViewHolder(cardView)
    }

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        // The placeholder hides the bottom view and rating bar and returns early, leaving the
        // other views as a recycled holder left them.
        if (getItemViewType(position) == 1) {
            holder.poster.setImageResource(R.drawable.ic_event_placeholder)
            holder.noMovieView.visibility = View.VISIBLE
            holder.bottomView.visibility = View.GONE
            holder.ratingBar.visibility = View.GONE
            return
        }
        val movie = filteredMovies[position]
        // Recycled holders still hold the previous movie's chips, so they are removed before new
        // ones are added.
        holder.screenTypes.removeAllViews()
        holder.noMovieView.visibility = View.GONE
        holder.bottomView.visibility = View.VISIBLE
        holder.ratingBar.visibility = View.VISIBLE
        movie.screenTypes?.forEach {
            val textView = LayoutInflater.from(holder.screenTypes.context)
                .inflate(R.layout.item_movie_screen_type,
                         holder.screenTypes,
                         false)
            val tvtag = textView.findViewById<TextView>(R.id.tvTag)
            tvtag.text = it
            holder.screenTypes.addView(textView)
        }
        val hasTags = movie.tags?.isNotEmpty() ?: false
        // Without tags the chips get 8dp of top padding; with tags the padding is reset to 0 so a
        // recycled row doesn't keep it.
        if (!hasTags) {
            val paddingTop = ViewUtils.dpToPx(holder.screenTypes.context, 8f)
            holder.screenTypes.setPadding(0, paddingTop, 0, 0)
        } else {
            holder.screenTypes.setPadding(0, 0, 0, 0)
        }
        holder.tags.setTags(movie.tags)
        movie.posterUrl?.let {
            ImageLoader.with(holder.poster)
                .load(it)
                .transition(DrawableTransitionOptions.withCrossFade(1000))
                .centerCrop()
                .into(holder.poster)
        } ?: run {
            // Cancels a load still pending for the recycled holder's movie and empties the poster.
            ImageLoader.with(holder.poster).clear(holder.poster)
        }
        // The name is unique per position and is reused by onClick as the shared-element key for
        // the poster.
        holder.poster.transitionName = "FilteredMovieAdapter${position}"


        // If several star_rating entries exist, the last one wins, matching lastOrNull in onClick.
        // Without a star_rating entry the bar shows 0.
        holder.ratingBar.rating = 0.0f
        // forEach returns Unit, so the run branch executes only when ratings is null.
        movie.ratings?.forEach {
            if (it.type == "star_rating") {
                holder.ratingBar.rating = it.value
            }
        } ?: run {
            holder.ratingBar.rating = 0.0f
        }
        // Only the first show in the list is displayed, and onClick reports the same one.
        movie.shows?.firstOrNull()?.let { nextShow ->
            holder.seatPercentage.text = holder.itemView.context.getString(
                R.string.seat_availability_percentage,
                nextShow.occupancyPercentage)
            holder.progressBar.progress = nextShow.occupancyPercentage
            val showState = showStateMapper.stateForPercentage(nextShow.occupancyPercentage)
            val progressBarDrawableId = when (showState) {
                ShowState.AVAILABLE -> R.drawable.movie_seat_filling_available_state
                ShowState.FILLING -> R.drawable.movie_seat_filling_state
                ShowState.FILLING_FAST -> R.drawable.movie_seat_filling_fast_state
                // FULL reuses the filling-fast drawable; only the show-time colour below tells the
                // two apart.
                ShowState.FULL -> R.drawable.movie_seat_filling_fast_state
            }
            holder.progressBar.progressDrawable = ContextCompat.getDrawable(
                holder.itemView.context,
                progressBarDrawableId)
            holder.showTime.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    when (showState) {
                        ShowState.AVAILABLE -> R.color.lawn_green
                        ShowState.FILLING -> R.color.orange
                        ShowState.FULL -> R.color.seats_full_color
                        ShowState.FILLING_FAST -> R.color.dark_red
                    }))

            // nextShow.time is read as epoch seconds; the row shows the day of month, such as 7,
            // and the short weekday name from the EEE pattern.
            val time = Instant.ofEpochSecond(nextShow.time).toZonedDateTime()
            holder.dateView.setText(
                time.dayOfMonth.toString()
                )
            holder.dayView.setText(
                        time.formatPattern("EEE")
                )
            holder.showTime.text = nextShow.showTime
        } ?: run {
            holder.seatPercentage.text = ""
            holder.progressBar.progress = 0
            holder.dateView.text = ""
            holder.dayView.text = ""
            holder.showTime.text = ""
        }
        holder.cinemaName.text = movie.cinemaName ?: ""
        holder.movieName.text = movie.movieName
    }


    /**
     * Inner so that clicks can read the adapter's current filteredMovies.
     */
    inner class MovieViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        val poster: CustomImageView = itemView.findViewById(R.id.ivMoviePoster)
        val screenTypes: FlexboxLayout = itemView.findViewById(R.id.flexScreenTypes)
        val tags: TagsView = itemView.findViewById(R.id.flexTags)
        val ratingBar: RatingBar = itemView.findViewById(R.id.rbMovieRating)
        val seatPercentage: TextView = itemView.findViewById(
            R.id.tvSeatFilledPercentage)
        val progressBar: ProgressBar = itemView.findViewById(R.id.circularProgressbar)
        val cinemaName: TextView = itemView.findViewById(R.id.tvCinemaName)
        val showTime: TextView = itemView.findViewById(R.id.tvShowTime)
        val movieName: TextView = itemView.findViewById(R.id.tvMovieName)
        val noMovieView: TextView = itemView.findViewById(R.id.tvNoMovieView)
        val bottomView: ConstraintLayout = itemView.findViewById(R.id.clBottomView)
        val dateView: TextView = itemView.findViewById(R.id.tv_date)
        val dayView: TextView = itemView.findViewById(R.id.tv_day)

        override fun onClick(v: View?) {
            // Clicks on the placeholder row, or on a holder no longer bound to a position, are
            // ignored.
            if (filteredMovies.isEmpty() || adapterPosition == RecyclerView.NO_POSITION) {
                return
            }
            val movie = filteredMovies[adapterPosition]
            // The last star_rating entry is reported, matching the value the bar shows.
            val rating = movie.ratings?.lastOrNull {
                it.type == "star_rating"
            }?.value

            // contentPosition is one-based: the first row, adapterPosition 0, is reported as 1.
            // The poster view is mapped under its transition name for the shared-element
            // transition.
            itemClicked?.invoke(
                MovieNavigationEvent(mapOf(
                    "movieContentId" to movie.contentId,
                    "sectionName" to "filtered",
                    "contentPosition" to adapterPosition + 1,
                    "nextShowTime" to movie.shows?.firstOrNull()?.time,
                    "occupancyPercentage" to movie.shows?.firstOrNull()?.occupancyPercentage,
                    "movieRating" to rating,
                    "screenType" to movie.screenTypes,
                    "cinemaId" to movie.cinemaId,
                    "isFilterSection" to true,
                    "movie_name" to movie.movieName,
                    "movie_poster_url" to movie.posterUrl),
                    Action.SHOW_DETAIL,
                    SearchResultEvent(this.poster.transitionName),
                    mapOf(poster.transitionName to poster)
                                   ))
        }
    }

}
