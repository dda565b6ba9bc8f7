package app.feed.cards

import com.google.gson.annotations.SerializedName

// ── Elevated Text Card (title and subtitle on a raised card) ──────
class ElevatedTextCard(
    @SerializedName("data") val data: TextData? = null
) : CardItem() {
    data class TextData(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null
    )
}
