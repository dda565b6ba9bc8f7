package app.analytics

import ew.b_2

/**
 * Represents the hierarchical structure of elements within a user interface. This data class is used to store
 * information about a particular element, including its unique identifier, its position within the hierarchy,
 * and any nested elements it may contain.
 *
 * @property uuid The unique identifier for this element.
 * @property position The position of this element in the hierarchy, if applicable.
 * @property elementHierarchy The nested [ElementHierarchy] of this element, if applicable.
 */
data class ElementHierarchy(
    @b_2("uuid") var uuid: String? = "",
    @b_2("position") val position: Int? = null,
    @b_2("elementHierarchy") var elementHierarchy: ElementHierarchy? = null
)
