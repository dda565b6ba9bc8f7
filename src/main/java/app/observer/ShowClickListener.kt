package app.observer

import app.movies.MovieShowtimesState.ShowDay.CinemaShow.ShowTime

/**
 * Receives taps on a show time of a show list: the list's item limit, the tapped row and its show.
 */
interface ShowClickListener {
    fun onShowClicked(maxItems: Int, position: Int, show: ShowTime)
}
