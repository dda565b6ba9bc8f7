/*
 * Holds one event card's display values, with a mutable liked flag.
 */
package app.discover

data class EventCard(
    val id: String,
    val imageBg: String?,
    val deepLink: String,
    val title: String,
    val dateString: String?,
    var isLiked: Boolean
)
