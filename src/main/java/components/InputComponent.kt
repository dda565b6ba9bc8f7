package components

import com.google.gson.annotations.SerializedName
import quilt.QuiltComponent

/** A quilt text input ("tile-text-field"): its hint, current value and length rule. */
class InputComponent : QuiltComponent("tile-text-field") {
    @SerializedName("data")
    var data: Data? = null

    data class Data(
        @SerializedName("hint") val hint: String?,
        @SerializedName("value") val value: String?,
        @SerializedName("validation") val validation: Validation?
    )

    data class Validation(@SerializedName("maxLength") val maxLength: Number?)
}
