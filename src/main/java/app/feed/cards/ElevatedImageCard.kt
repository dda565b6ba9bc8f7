package app.feed.cards

import com.google.gson.annotations.SerializedName

// ── Elevated Image Card (titled image on a raised card) ───────────
class ElevatedImageCard(
    @SerializedName("data") val data: ImageData? = null
) : CardItem() {
    data class ImageData(
        @SerializedName("title") val title: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null
    )
}
