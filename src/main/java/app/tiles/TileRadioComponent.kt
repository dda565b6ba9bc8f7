package app.tiles

import com.google.gson.annotations.SerializedName
import components.TileHorizontalComponent
import details.Expandable

/**
 * A selectable quilt tile ("tile-image-radio-expandable"), such as a plan on the plan renewal page: its content
 * (image, name, price, selection state, expandable details) and an action naming the widget that
 * holds its add-ons.
 */
class TileRadioComponent : TileHorizontalComponent("tile-image-radio-expandable") {
    @SerializedName("data")
    private val data: Data? = null

    @SerializedName("action")
    private val action: Action? = null

    fun content() = data

    fun action() = action

    /** The content of a quilt tile; plan, add-on and banner tiles share it. */
    class Data(
        @SerializedName("image") private val image: Image? = null,
        @SerializedName("name") private val name: String? = null,
        @SerializedName("description") private val description: String? = null,
        @SerializedName("price") private val price: String? = null,
        @SerializedName("selection") private val selection: Selection? = null,
        @SerializedName("expandable") private val expandable: Expandable? = null
    ) {
        fun image() = image

        fun name() = name

        fun description() = description

        fun price() = price

        fun selection() = selection

        fun expandable() = expandable
    }

    class Image(@SerializedName("url") val url: String? = null)

    /** Whether the tile is picked, with the text shown beside the selection button. */
    class Selection(
        @SerializedName("is_selected") var isSelected: Boolean = false,
        @SerializedName("text") val text: String? = null
    )

    class Action(@SerializedName("data") private val data: Data? = null) {
        fun data() = data

        class Data(@SerializedName("widget_visibility") private val widgetVisibility: WidgetVisibility? = null) {
            fun widgetVisibility() = widgetVisibility
        }

        /** The widget this tile shows when picked. */
        class WidgetVisibility(@SerializedName("widget_id") private val widgetId: String? = null) {
            fun widgetId() = widgetId
        }
    }
}
