/*
 * Models a colour card from JSON, holding a non-null description and colour string and no action.
 */
package app.feed.cards

import com.google.gson.annotations.SerializedName

// ── Colour Card ────────────────────────────────────────────────────
class ColourCard(
    @SerializedName("data") val data: ColourData? = null
) : CardItem() {
    data class ColourData(
        @SerializedName("description") val description: String,
        @SerializedName("colour") val colour: String
    ) {
        /**
         * Prints colour under the label cardBackgroundColor.
         */
        override fun toString(): String = "Data(description=$description, cardBackgroundColor=$colour)"
    }
}
