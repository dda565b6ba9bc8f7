/*
 * Models a notification card from JSON holding an image URL, a background colour string and a
 * count, alongside an optional action.
 */
package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

// ── Notification Card ──────────────────────────────────────────────
class NotificationCard(
    @SerializedName("data") val data: NotificationData? = null,
    @SerializedName("action") val action: Action? = null
) : CardItem() {
    /**
     * The count is 0 when this is built in Kotlin without passing it. The two strings have no
     * default.
     */
    data class NotificationData(
        @SerializedName("imageUrl") val imageUrl: String,
        @SerializedName("backgroundColor") val backgroundColor: String,
        @SerializedName("notificationCount") val notificationCount: Int = 0
    ) {
        override fun toString(): String =
            "Data(imageUrl=$imageUrl, backgroundColor=$backgroundColor, notificationCount=$notificationCount)"
    }
}
