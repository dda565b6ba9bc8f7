package app.widget

import ew.b_2

/**
 * Each action's link sits one level down, under the "data" key.
 */
data class WidgetAction(
    @b_2("type") val type: String,
    @b_2("data") val data: Link
) {

    /**
     * Holds only the target link string of an action.
     */
    data class Link(
        @b_2("link") val link: String
    )
}
