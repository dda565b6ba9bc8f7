package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Gson reads start_date_timestamp into this non-nullable Long.
 */
data class ShopTabHighlightPayload(
    @SerializedName("start_date_timestamp")
    val startDateTimestamp: Long
)
