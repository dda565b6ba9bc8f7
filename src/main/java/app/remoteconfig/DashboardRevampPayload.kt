package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * minAppVersion is null when unset; callers then treat it as -1.
 */
class DashboardRevampPayload(
    @SerializedName("min_app_version")
    private val minAppVersion: Int? = null,
) {
    fun getMinAppVersion(): Int? = minAppVersion
}
