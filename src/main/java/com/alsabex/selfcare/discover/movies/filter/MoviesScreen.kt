package com.alsabex.selfcare.discover.movies.filter

/** The movies screen a [FilterRadioGroup] filters: the discover cinemas or a movie's show tags. */
enum class MoviesScreen {
    DISCOVER,
    TAGS_FILTER
}
