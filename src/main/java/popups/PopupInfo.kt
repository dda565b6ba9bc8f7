package popups

import com.google.gson.annotations.SerializedName

/**
 * The popup a purchase answer carries: its texts and the deep link its button opens.
 */
data class PopupInfo(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("button_title") val buttonTitle: String? = null,
    @SerializedName("deep_link") val deepLink: String? = null
)
