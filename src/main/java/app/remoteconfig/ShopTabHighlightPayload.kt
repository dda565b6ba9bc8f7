package app.remoteconfig

import ew.b_2

/**
 * startDateTimestamp is a non-null Long without default, so it must be supplied.
 */
data class ShopTabHighlightPayload(
    @b_2("start_date_timestamp")
    val startDateTimestamp: Long
)
