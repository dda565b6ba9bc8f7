package app.remoteconfig

import ew.b_2

/**
 * url defaults to null, so every argument may be omitted.
 */
data class ProfileBuyDeviceCardLink(
    @b_2("url")
    val url: String? = null,
)
