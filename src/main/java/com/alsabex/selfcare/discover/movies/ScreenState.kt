package com.alsabex.selfcare.discover.movies

/** What a movies screen shows: a loading state, its data, or the error layout. */
enum class ScreenState {
    LOADING,
    SHOWDATA,
    ERROR
}
