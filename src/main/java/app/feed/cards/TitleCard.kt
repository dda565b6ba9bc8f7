/*
 * Models a plain text-label card from JSON: data holds one non-null title, and the card has no
 * action.
 */
package app.feed.cards

import com.google.gson.annotations.SerializedName

// ── Title Card (simple text label) ─────────────────────────────────
class TitleCard(
    @SerializedName("data") val data: TitleData? = null
) : CardItem() {
    data class TitleData(
        @SerializedName("title") val title: String
    ) {
        override fun toString(): String = "Data(title=$title)"
    }
}
