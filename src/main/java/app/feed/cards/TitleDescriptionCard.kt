/*
 * Models a card from JSON with a title, a description read from the desc key, a label and an icon
 * string, all non-null, plus an optional card-level action.
 */
package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

// ── Title Description Card (title, description, label and icon) ────
class TitleDescriptionCard(
    @SerializedName("data") val data: TitleDescriptionData? = null,
    @SerializedName("action") val action: Action? = null
) : CardItem() {
    data class TitleDescriptionData(
        @SerializedName("title") val title: String,
        @SerializedName("desc") val desc: String,
        @SerializedName("label") val label: String,
        @SerializedName("icon") val icon: String
    ) {
        /**
         * Prints icon under the label iconUrl.
         */
        override fun toString(): String = "Data(title=$title, desc=$desc, label=$label, iconUrl=$icon)"
    }
}
