package app.remoteconfig

import ew.b_2

/**
 * minSupportedVersion defaults to null; check for null before comparing versions.
 */
data class ProfileQuiltPayload(
    @b_2("min_supported_version")
    val minSupportedVersion: Int? = null,
)
