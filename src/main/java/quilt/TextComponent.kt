package quilt

import com.google.gson.annotations.SerializedName

/** A quilt title with an optional subtitle. */
class TextComponent : QuiltComponent("tile-text") {
    @SerializedName("data")
    lateinit var data: Data

    data class Data(
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?
    )
}
