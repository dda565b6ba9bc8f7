package app.cinema

import app.movies.MovieShowtimesState.ShowDay.CinemaShow

/** Told when a cinema of the show-times list is tapped, with its position and selection state. */
interface CinemaListener {
    fun onCinemaSelected(cinema: CinemaShow, position: Int, selected: Boolean)
}
