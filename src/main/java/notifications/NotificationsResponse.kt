/*
 * Gson model of the notifications reply. Every parameter has a default, so a missing items list
 * reads as empty, and an item missing id, time or data gets "", "0" or an empty Data.
 */
package notifications

import com.google.gson.annotations.SerializedName

/** The notifications list the backend returns: each item with its id, title, epoch-millis time and payload. */
data class NotificationsResponse(
    @SerializedName("items") val items: List<Item> = emptyList()
) {
    data class Item(
        @SerializedName("id") val id: String = "",
        @SerializedName("title") val title: String? = null,
        @SerializedName("time") val time: String = "0",
        @SerializedName("data") val data: Data = Data()
    )

    /**
     * Every field is nullable, so readers must cope with an absent status, action or link.
     */
    data class Data(
        @SerializedName("status") val status: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("action") val action: String? = null,
        @SerializedName("link") val link: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("category") val category: String? = null
    )
}
