package app.feed.cards

import com.google.gson.annotations.SerializedName

// ── Header Center Card (centred header text) ──────────────────────
class HeaderCenterCard(
    @SerializedName("data") val data: TextData? = null
) : CardItem() {
    data class TextData(@SerializedName("text") val text: String? = null)
}
