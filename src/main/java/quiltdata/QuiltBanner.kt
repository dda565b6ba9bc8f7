package quiltdata

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/** A quilt banner card's data; only its buttons are read. */
class QuiltBanner {

    /** A banner button: its label and the action a tap runs. */
    data class BannerButton(
        @SerializedName("title") val title: String? = null,
        @SerializedName("action") val action: Action? = null
    )
}
