/*
 * Models a header card from JSON whose data has a title and a subtitle, either of which may be
 * absent.
 */
package app.feed.cards

import com.google.gson.annotations.SerializedName

// ── Header Card ────────────────────────────────────────────────────
class HeaderCard(
    @SerializedName("data") val data: HeaderData? = null
) : CardItem() {
    data class HeaderData(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null
    ) {
        /**
         * Prints subtitle under the label description.
         */
        override fun toString(): String = "Data(title=$title, description=$subtitle)"
    }
}
