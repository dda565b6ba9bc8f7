package quilt

import com.google.gson.annotations.SerializedName

/** A quilt badge with a short text. */
class TextBadgeComponent : QuiltComponent("tile-text-badge") {
    @SerializedName("data")
    lateinit var data: Data

    data class Data(@SerializedName("text") val text: String?)
}
