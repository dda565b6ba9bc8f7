/*
 * Models a profile card from JSON. Its data holds a name, subtitle, image URL, camera icon string
 * and an optional HelpIcon, and the card has an optional action.
 */
package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

// ── Profile Card ───────────────────────────────────────────────────
class ProfileCard(
    @SerializedName("data") val data: ProfileData? = null,
    @SerializedName("action") val action: Action? = null
) : CardItem() {
    data class ProfileData(
        @SerializedName("name") val name: String,
        @SerializedName("subtitle") val subtitle: String,
        @SerializedName("imageUrl") val imageUrl: String,
        @SerializedName("camIcon") val camIcon: String,
        @SerializedName("helpIcon") val helpIcon: HelpIcon? = null
    ) {
        /**
         * helpIcon prints through HelpIcon's generated data-class toString. It is the only field
         * here that may be null.
         */
        override fun toString(): String =
            "Data(name=$name, subtitle=$subtitle, imageUrl=$imageUrl, camIcon=$camIcon, helpIcon=$helpIcon)"
    }
}
