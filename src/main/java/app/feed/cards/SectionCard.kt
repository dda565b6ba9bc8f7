/*
 * Models a section card from JSON. Its data pairs a header with an optional list of nested cards.
 * The header has a title, an optional disclaimer and optional TitleColourCard legends. Callers set
 * truncated to shorten what visibleItems returns.
 */
package app.feed.cards

import com.google.gson.annotations.SerializedName

// ── Section Card ───────────────────────────────────────────────────
class SectionCard(
    @SerializedName("data") val data: SectionData? = null
) : CardItem() {
    data class SectionData(
        @SerializedName("sectionHeader") val sectionHeader: SectionHeader,
        @SerializedName("items") val items: List<CardItem>? = null
    ) {
        /**
         * Declared in the body, so it is left out of equals, hashCode and copy; a copy starts
         * untruncated.
         */
        var truncated: Boolean = false

        // When truncated, a list of three or more items shows only the first two.
        val visibleItems: List<CardItem>?
            get() = if (truncated && (items?.size ?: 0) >= 3) {
                // With five items this returns a view of the first two, backed by items rather
                // than copied.
                items?.subList(0, 2)
            } else {
                items
            }

        /**
         * Prints the full items list, not visibleItems, and omits truncated.
         */
        override fun toString(): String = "Data(sectionHeader=$sectionHeader, _items=$items)"

        data class SectionHeader(
            @SerializedName("title") val title: String,
            @SerializedName("disclaimer") val disclaimer: String? = null,
            @SerializedName("legends") val legends: List<TitleColourCard>? = null
        ) {
            override fun toString(): String = "SectionHeader(title=$title, disclaimer=$disclaimer, legend=$legends)"
        }
    }
}
