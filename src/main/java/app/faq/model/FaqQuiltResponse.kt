package app.faq.model

import com.google.gson.annotations.SerializedName

/**
 * The FAQ page as a quilt: its widgets, each of a [com.alsabex.selfcare.v2.quiltEnums.QuiltWidgets]
 * type carrying a toolbar or a list of items.
 */
data class FaqQuiltResponse(
    @SerializedName("widgets") val widgets: List<Widget>? = null
) {
    data class Widget(
        @SerializedName("type") val type: String? = null,
        @SerializedName("toolbar") val toolbar: Toolbar? = null,
        @SerializedName("items") val items: List<Item>? = null
    )

    /** The page toolbar widget's content. */
    class Toolbar

    /** One entry of a list or bottom-sticky widget. */
    class Item
}
