/*
 * Gson model pairing a required title with an optional icon URL.
 */
package app.titleicon

import com.google.gson.annotations.SerializedName

data class TitleIcon(
    @SerializedName("title") val title: String,
    @SerializedName("icon") val iconUrl: String?
)
