/*
 * Gson model of a help-center category with its id, name and description.
 */
package help.center

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("id")
    var id: Long,

    @SerializedName("name")
    var name: String,

    @SerializedName("description")
    var description: String
) {
    /**
     * copy() leaves this unset, so reading it before copySections throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sections: List<Section>

    /** A copy of this category holding [sections]. */
    fun copySections(sections: List<Section>): Category = copy().also { it.sections = sections }
}
