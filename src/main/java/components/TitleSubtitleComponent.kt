package components

import com.google.gson.annotations.SerializedName
import quilt.QuiltComponent

/** A quilt "tile-horizontal-title-subtitle" component (a title with a subtitle side by side); the page JSON names it by that type. */
class TitleSubtitleComponent : QuiltComponent("tile-horizontal-title-subtitle") {
    @SerializedName("tile")
    private val tile: Tile? = null

    fun tile() = tile

    class Tile(
        @SerializedName("title") private val title: String? = null,
        @SerializedName("body") private val body: String? = null
    ) {
        fun title() = title

        fun body() = body
    }
}
