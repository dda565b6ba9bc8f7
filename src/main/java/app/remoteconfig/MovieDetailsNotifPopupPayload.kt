package app.remoteconfig

import ew.b_2

/**
 * With metadata defaulting to null, an all-default payload carries no metadata.
 */
data class MovieDetailsNotifPopupPayload(
    @b_2("metadata")
    val metadata: MovieDetailsNotifPopupMetadata? = null,
)
