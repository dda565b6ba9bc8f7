package app.analytics

import com.google.gson.annotations.SerializedName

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
    @SerializedName("uuid") var uuid: String? = "",
    @SerializedName("position") val position: Int? = null,
    @SerializedName("elementHierarchy") var elementHierarchy: ElementHierarchy? = null
)
