package tiles

import com.google.gson.annotations.SerializedName

/**
 * A bordered list section ("bordered-list"); its [style] gives the border's corner radius and
 * colour.
 */
class TileStateModel : TileSectionModel() {
    @SerializedName("style")
    private val style: Style? = null

    fun style() = style

    class Style(
        @SerializedName("corner_radius") private val cornerRadius: Float = 0f,
        @SerializedName("color") private val colorValue: String? = null
    ) {
        /** The corner radius in dp; 0 or less means none given. */
        fun cornerRadius() = cornerRadius

        fun colorValue() = colorValue
    }
}
