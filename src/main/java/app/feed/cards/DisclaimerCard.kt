/*
 * Gson reads the card's data object; a missing key leaves data null.
 */
package app.feed.cards

import com.google.gson.annotations.SerializedName

// ── Disclaimer Card (small print text) ─────────────────────────────
class DisclaimerCard(
    @SerializedName("data") val data: TextData? = null
) : CardItem() {
    /**
     * Holds the text key's string, null when absent.
     */
    data class TextData(@SerializedName("text") val text: String? = null)
}
