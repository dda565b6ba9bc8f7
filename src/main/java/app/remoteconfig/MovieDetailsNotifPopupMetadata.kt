package app.remoteconfig

import ew.b_2

/**
 * triggerCount defaults to null, so callers must handle a missing count.
 */
data class MovieDetailsNotifPopupMetadata(
    @b_2("trigger_count")
    val triggerCount: Int? = null,
)
