package components

import com.google.gson.annotations.SerializedName
import quilt.QuiltComponent

/** A quilt dropdown ("tile-dropdown"): its label, the options and the selected option. */
class DropdownComponent : QuiltComponent("tile-dropdown") {
    @SerializedName("data")
    var data: Data? = null

    data class Data(
        @SerializedName("label") val label: String?,
        @SerializedName("options") val options: List<String>?,
        @SerializedName("selected") val selected: String?
    )
}
