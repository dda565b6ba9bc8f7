/*
 * Reports movie details screen views and clicks made on that screen.
 */
package discover.tracking

interface MovieDetailsTracker {
    fun trackMovieDetailsView(
        id: String,
        type: String?,
        name: String,
        legacyTags: Map<String, String?>?
    )
    fun trackMovieClick(uuid: String, params: Any?)
}
