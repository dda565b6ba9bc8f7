package quilt

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/** A quilt button. */
class ButtonComponent : QuiltComponent("tile-button") {
    @SerializedName("data")
    var data: Data? = null

    data class Data(
        @SerializedName("title") val title: String?,
        @SerializedName("action") val action: Action?
    ) {
        /** The button's label, as Java renderers read it. */
        val text: String? get() = title
    }
}
