package app.widget

import ew.b_2

/**
 * Star projection lets each component carry its own data type.
 */
data class WidgetModel<U>(
    @b_2("type") val type: String,
    @b_2("header") val header: U,
    @b_2("components") val components: List<WidgetComponentModel<*>>
) {


    data class WidgetComponentModel<T>(
        @b_2("type") val type: String,
        @b_2("data") val data: T,
        @b_2("action") val action: WidgetAction? = null
    )

}
