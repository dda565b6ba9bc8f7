package app.widget

import com.google.gson.annotations.SerializedName

/** Data of a "tile-type1" carousel tile: a poster with a rating and tag rows, for a movie or an event. */
data class CarouselWidgetData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("tile_type") val tileType: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("display_tags") val displayTags: List<String>? = null,
    @SerializedName("screen_type_tags") val screenTypeTags: List<String>? = null
)
