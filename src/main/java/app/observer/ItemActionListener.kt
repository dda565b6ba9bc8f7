/*
 * Reports a tagged action on one show time, together with its three nesting positions.
 */
package app.observer

import app.movies.MovieShowtimesState.ShowDay.CinemaShow.ShowTime

interface ItemActionListener {
    fun onItemAction(
        tag: String, item: ShowTime, sectionPos: Int, cinemaPos: Int, showDayPos: Int
    )
}
