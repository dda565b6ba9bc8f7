/*
 * Gson models of a promotion's texts, image address and optional share button; any field the JSON
 * omits stays null.
 */
package promotions

import com.google.gson.annotations.SerializedName

/** A promotion shown in the promotion dialog. */
data class Promotion(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("skip_text") val skipText: String? = null,
    @SerializedName("share_button") val shareButton: ShareButton? = null
)

/**
 * The share button's label, from the button object's "text" key.
 */
data class ShareButton(@SerializedName("text") val text: String? = null)
