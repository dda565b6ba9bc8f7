package widgetmodel

import app.widget.WidgetAction
import com.google.gson.annotations.SerializedName

/** The header of a widget: a title and the links beside it; trackingId names it in analytics. */
data class WidgetHeader(
    @SerializedName("title") val title: String?,
    @SerializedName("actions") val actions: List<Item>?,
    @SerializedName("tracking_id") val trackingId: String?
) {
    /** A header link: the text shown and the action a tap runs. */
    data class Item(
        @SerializedName("data") val data: Text?,
        @SerializedName("action") val action: WidgetAction?
    )

    data class Text(@SerializedName("text") val text: String?)
}
