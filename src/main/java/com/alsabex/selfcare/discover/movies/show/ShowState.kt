package com.alsabex.selfcare.discover.movies.show

/** How full a movie show is, from its seat occupancy; picks the seat indicator's look. */
enum class ShowState {
    AVAILABLE,
    FILLING,
    FILLING_FAST,
    FULL
}
