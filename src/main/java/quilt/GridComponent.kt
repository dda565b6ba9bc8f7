package quilt

import com.google.gson.annotations.SerializedName

/** A quilt grid of icon tiles. */
class GridComponent : QuiltComponent("tile-grid") {
    @SerializedName("data")
    lateinit var data: Data

    data class Data(@SerializedName("items") val items: List<GridItem>?)

    /** One tile: image, optional badge, title and subtitle. */
    data class GridItem(
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("badge_url") val badgeUrl: String?
    )
}
