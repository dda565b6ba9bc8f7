/*
 * Models a banner feed card mapped from JSON by Gson. Its optional data holds a title,
 * description, image, date and badge URL, and it may also hold a message and a button. The card
 * has its own optional action, and the button carries a second, non-null action.
 */
package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

// ── Banner Card ────────────────────────────────────────────────────
class BannerCard(
    @SerializedName("data") val data: BannerData? = null,
    @SerializedName("action") val action: Action? = null
) : CardItem() {
    /**
     * Every field except message and button is non-null, so those two are the only keys the model
     * treats as optional.
     */
    data class BannerData(
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String,
        @SerializedName("image") val image: String,
        @SerializedName("date") val date: String,
        @SerializedName("badge_url") val badgeUrl: String,
        @SerializedName("message") val message: String? = null,
        @SerializedName("button") val button: BannerButton? = null
    ) {
        /**
         * Labels the output Data and badgeUrl, not BannerData or the badge_url JSON key.
         */
        override fun toString(): String =
            "Data(title=$title, description=$description, image=$image, date=$date, badgeUrl=$badgeUrl, " +
                "message=$message, button=$button)"
    }

    data class BannerButton(
        @SerializedName("title") val title: String,
        @SerializedName("action") val action: Action
    ) {
        override fun toString(): String = "Button(title=$title, action=$action)"
    }
}
