package com.alsabex.selfcare.discover.movies.cinema

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.movies.MovieShowtimesState.ShowDay.CinemaShow

/**
 * The movie details list of cinemas showing the movie on the selected day: one row per cinema
 * with its show times; a row click books, a long click shares the cinema.
 */
class CinemaShowsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    /** Books the first show time of the clicked cinema. */
    fun interface CinemaBookingListener {
        fun onBookShow(cinema: CinemaShow, showTime: CinemaShow.ShowTime)
    }

    /** Told when a cinema row is expanded. */
    fun interface CinemaExpandListener {
        fun onCinemaExpanded(cinema: CinemaShow)
    }

    /** Told when a cinema is marked or unmarked as favourite. */
    fun interface FavouriteCinemaListener {
        fun onFavouriteCinema(cinema: CinemaShow, favourite: Boolean)
    }

    /** Told when a cinema is shared. */
    fun interface ShareCinemaListener {
        fun onShareCinema(cinema: CinemaShow)
    }

    private var bookingListener: CinemaBookingListener? = null
    private var expandListener: CinemaExpandListener? = null
    private var favouriteListener: FavouriteCinemaListener? = null
    private var shareListener: ShareCinemaListener? = null

    init {
        orientation = VERTICAL
    }

    /** Rebuilds the rows; [expanded] shows every show time instead of the first ones only. */
    fun setCinemaShows(cinemas: List<CinemaShow>, expanded: Boolean) {
        removeAllViews()
        cinemas.forEach { cinema ->
            val times = if (expanded) cinema.showTimes else cinema.showTimes.take(MAX_COLLAPSED)
            val row = TextView(context)
            row.text = listOf(cinema.title.orEmpty(), times.mapNotNull { it.time() }.joinToString("  "))
                    .joinToString("\n")
            row.setOnClickListener {
                expandListener?.onCinemaExpanded(cinema)
                cinema.showTimes.firstOrNull()?.let { bookingListener?.onBookShow(cinema, it) }
            }
            row.setOnLongClickListener {
                shareListener?.onShareCinema(cinema)
                true
            }
            addView(row)
        }
    }

    fun setCinemaBookingListener(listener: CinemaBookingListener) { bookingListener = listener }

    fun setCinemaExpandListener(listener: CinemaExpandListener) { expandListener = listener }

    fun setFavouriteCinemaListener(listener: FavouriteCinemaListener) { favouriteListener = listener }

    fun setShareCinemaListener(listener: ShareCinemaListener) { shareListener = listener }

    companion object {
        /** Unused flag the Java callers read before setCinemaShows. */
        const val defaultFlag = 0
        private const val MAX_COLLAPSED = 4
    }
}
