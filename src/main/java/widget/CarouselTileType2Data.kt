package widget

import com.google.gson.annotations.SerializedName

/** Data of a "tile-type2" carousel tile: an image with a title and subtitle. */
data class CarouselTileType2Data(
    @SerializedName("tile_type") val tileType: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null
)
