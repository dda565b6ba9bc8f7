package app.roaming.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of telco_settings/settings; only a true [success] means the setting was applied.
 */
data class TelcoSettingsResponse(
    @SerializedName("success") val success: Boolean?
)
