/*
 * Models an image-only card from JSON: data holds one image URL read from the image_url key, with
 * an optional action beside it.
 */
package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

// ── Image Card (image only) ────────────────────────────────────────
class ImageCard(
    @SerializedName("data") val data: ImageData? = null,
    @SerializedName("action") val action: Action? = null
) : CardItem() {
    data class ImageData(
        @SerializedName("image_url") val imageUrl: String
    ) {
        override fun toString(): String = "Data(imageUrl=$imageUrl)"
    }
}
