/*
 * Gson model of a widget: a type, a header of caller-chosen type U and a list of components. Each
 * component has a type, data of its own type and a WidgetAction that may be null.
 */
package app.widget

import com.google.gson.annotations.SerializedName

data class WidgetModel<U>(
    @SerializedName("type") val type: String,
    @SerializedName("header") val header: U,
    @SerializedName("components") val components: List<WidgetComponentModel<*>>
) {


    data class WidgetComponentModel<T>(
        @SerializedName("type") val type: String,
        @SerializedName("data") val data: T,
        @SerializedName("action") val action: WidgetAction? = null
    )

}
