package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Gson model for the trigger_count key, left null when absent.
 */
data class MovieDetailsNotifPopupMetadata(
    @SerializedName("trigger_count")
    val triggerCount: Int? = null,
)
