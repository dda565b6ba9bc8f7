package details

import com.google.gson.annotations.SerializedName

/**
 * The expandable part of a plan tile: the label shown while collapsed and, when expanded, a label
 * with the detail rows.
 */
class Expandable(
    @JvmField @SerializedName("expand") val expand: Label = Label(),
    @JvmField @SerializedName("collapse") val collapse: Label? = null
) {
    class Label(
        @SerializedName("title") private val title: String? = null,
        @SerializedName("items") private val items: List<Item>? = null
    ) {
        fun title() = title

        fun items() = items

        /** One detail row; the row layout binds it as a whole. */
        class Item(@SerializedName("title") val title: String? = null)
    }
}
