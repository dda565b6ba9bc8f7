package tiles

import com.google.gson.annotations.SerializedName
import quilt.QuiltComponent

/**
 * One section of a server-driven tile page; the page JSON's "type" picks the subtype, and
 * [items] are the section's components in display order.
 */
abstract class TileSectionModel {
    @SerializedName("items")
    val items: List<QuiltComponent>? = null

    /** The section's components (its items), as the tile-feed mapper reads them. */
    fun getComponents(): List<QuiltComponent>? = items

    /** The section's heading; empty when the page sends none. */
    @SerializedName("header")
    val header: Header = Header()

    class Header(@SerializedName("title") val title: String = "")
}
