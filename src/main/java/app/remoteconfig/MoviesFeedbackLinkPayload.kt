package app.remoteconfig

import ew.b_2

/**
 * metadata defaults to null, so the payload may carry nothing.
 */
data class MoviesFeedbackLinkPayload(
    @b_2("metadata")
    val metadata: MoviesFeedbackLinkMetadata? = null,
)
