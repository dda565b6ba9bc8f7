/*
 * Handles a seat-type filter choice: stores it in the fragment's view model, records a tracking
 * event once a movie content id is loaded, then refilters the shows.
 */
package app.observer

import com.alsabex.selfcare.discover.movies.MovieDetailsFragment
import com.alsabex.selfcare.discover.movies.filter.FilterRadioGroup

class FilterSelectionListener(private val fragment: MovieDetailsFragment) : FilterRadioGroup.OnFilterSelectedListener {
    override fun onFilterSelected(i: Int, filter: String) {
        fragment.viewModel.selectedFilter = filter
        fragment.viewModel.movieDetails.value?.movieInfo?.movieContentId?.let {
            fragment.trackEvent("fe8c9541-7cef-4a04-83e5-c4b8c868605c", mapOf(
                    "movieContentId" to it, "seatType" to filter))
        }
        fragment.filterShows()
    }

}
