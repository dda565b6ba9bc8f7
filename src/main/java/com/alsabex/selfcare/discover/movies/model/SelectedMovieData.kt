package com.alsabex.selfcare.discover.movies.model

import android.view.View
import com.alsabex.selfcare.discover.movies.FilteredMovieAdapter

/**
 * A tap on a discover movie: its tracking data ("movieContentId", "movie_name"...), what to do
 * with it, and the poster views shared with the details screen's enter transition.
 */
class SelectedMovieData(
    val movieData: Map<String, Any?>?,
    val action: FilteredMovieAdapter.Action,
    val sharedElementsModel: SharedElementsModel?,
    val sharedElements: Map<String, View>?
)
