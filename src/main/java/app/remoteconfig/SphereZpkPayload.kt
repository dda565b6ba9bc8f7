package app.remoteconfig

import ew.b_2

/**
 * zpk defaults to null, so the payload may be built empty.
 */
data class SphereZpkPayload(
    @b_2("zpk")
    val zpk: String? = null,
)
