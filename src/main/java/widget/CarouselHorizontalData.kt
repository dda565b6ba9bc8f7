package widget

import com.google.gson.annotations.SerializedName

/** Data of a "tile-horizontal" carousel tile: an image beside an HTML title and subtitle. */
data class CarouselHorizontalData(
    @SerializedName("tile_type") val tileType: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null
)
