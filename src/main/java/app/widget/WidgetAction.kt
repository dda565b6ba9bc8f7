/*
 * Gson model for a widget action: a type string and a nested object with a link string.
 */
package app.widget

import com.google.gson.annotations.SerializedName

data class WidgetAction(
    @SerializedName("type") val type: String,
    @SerializedName("data") val data: Link
) {

    data class Link(
        @SerializedName("link") val link: String
    )
}
