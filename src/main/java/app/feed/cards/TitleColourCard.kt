/*
 * Models a card that pairs a colour string, read from the color key, with a title. SectionHeader
 * uses it for its legends.
 */
package app.feed.cards

import com.google.gson.annotations.SerializedName

// ── Title Colour Card ──────────────────────────────────────────────
class TitleColourCard(
    @SerializedName("data") val data: ColourTitleData? = null
) : CardItem() {
    data class ColourTitleData(
        @SerializedName("color") val color: String,
        @SerializedName("title") val title: String
    ) {
        override fun toString(): String = "Data(color=$color, title=$title)"
    }
}
