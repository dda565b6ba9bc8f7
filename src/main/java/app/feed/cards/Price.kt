package app.feed.cards

import com.google.gson.annotations.SerializedName

// ── Price (a price line as marked-up text) ─────────────────────────
class Price(
    @SerializedName("data") val data: PriceData? = null
) : CardItem() {
    data class PriceData(@SerializedName("text") val text: String? = null)
}
