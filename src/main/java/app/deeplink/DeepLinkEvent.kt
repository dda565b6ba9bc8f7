package app.deeplink

/** A deep link the app was opened with; [url] is null when the link carried none. */
data class DeepLinkEvent(val url: String? = null)
