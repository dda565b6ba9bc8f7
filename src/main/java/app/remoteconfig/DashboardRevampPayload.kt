package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * minAppVersion is null when unset; callers then treat it as -1.
 */
class DashboardRevampPayload(
    @SerializedName("min_app_version")
    private val minAppVersion: Int? = null,
    @SerializedName("variant")
    private val variant: String? = null,
) {
    fun getMinAppVersion(): Int? = minAppVersion

    /** The A/B variant the user is in, null when unset. */
    fun variant(): String? = variant
}
