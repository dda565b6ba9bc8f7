/*
 * Gson builds this card from its data and action keys, each null when absent.
 */
package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

// ── Image Tile Card (a tappable image tile) ────────────────────────
class ImageTileCard(
    @SerializedName("data") val data: ImageData? = null,
    @SerializedName("action") val action: Action? = null
) : CardItem() {
    /**
     * Only image_url is read.
     */
    data class ImageData(@SerializedName("image_url") val imageUrl: String? = null)
}
