package app.video

/**
 * The YouTube video id in this text: the id in a youtube.com or youtu.be link, or the text itself
 * when it is a bare id; null when there is none.
 */
fun String?.extractVideoId(): String? {
    if (isNullOrBlank()) return null
    Regex("(?:v=|youtu\\.be/|embed/)([A-Za-z0-9_-]{11})").find(this)?.let { return it.groupValues[1] }
    return takeIf { Regex("[A-Za-z0-9_-]{11}").matches(it) }
}
