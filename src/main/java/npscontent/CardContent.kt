package npscontent

import com.google.gson.annotations.SerializedName

/** The content of a survey pop-up: texts, images by size and the footer's two buttons. */
data class CardContent(
    @SerializedName("card_id") val cardId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("media") val media: List<Media?>?,
    @SerializedName("footer") val footer: Footer?
) {
    /** An image URL; key says which size it is. */
    data class Media(@SerializedName("key") val key: String?, @SerializedName("url") val url: String?)

    data class Footer(
        @SerializedName("dismiss_button") val dismissButton: Button?,
        @SerializedName("action_button") val actionButton: Button?
    )

    data class Button(@SerializedName("title") val title: String?)
}
