package tiles

import com.google.gson.annotations.SerializedName

/**
 * A plain list section ("list"), such as the page's main tiles; [widgetId] names the widget, which
 * a radio tile's action can point at.
 */
class TileDataModel : TileSectionModel() {
    @SerializedName("widget_id")
    val widgetId: String? = null
}
