package movies

/** What tapping a search result opens: a film that has a rating, or one that has none yet. */
enum class SearchResultEvent {
    RATED,
    NOT_RATED
}
