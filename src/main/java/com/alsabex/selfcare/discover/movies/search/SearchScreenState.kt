package com.alsabex.selfcare.discover.movies.search

/** What the movie search screen shows: nothing yet, the spinner, the results or the no-results view. */
enum class SearchScreenState {
    INIT,
    LOADING,
    SHOWING,
    ERROR
}
