package app.optin

import com.google.gson.annotations.SerializedName

/**
 * The answer to an opt-in: the texts drawn on the image the user may share afterwards.
 */
data class OptInResponse(
    @SerializedName("share_image") val shareImage: ShareImage? = null
) {
    data class ShareImage(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null
    )
}
