package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Remote payload of the change-plan card on the AU dashboard: the least app version code that gets
 * the v2 dashboard request.
 */
data class ChangePlanPayload(
    @SerializedName("min_version_code")
    val minVersionCode: Int? = null,
) {
    /** The minimum version code, or null when none is set. */
    fun orNull(): Int? = minVersionCode
}
