package components

import com.google.gson.annotations.SerializedName
import quilt.QuiltComponent

/** A quilt centred header ("tile-header-center"): one line of title text. */
class TitleComponent : QuiltComponent("tile-header-center") {
    @SerializedName("data")
    var data: Data? = null

    data class Data(@SerializedName("text") val text: String?)
}
