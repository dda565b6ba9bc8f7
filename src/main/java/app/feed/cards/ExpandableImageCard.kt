/*
 * Models a card that has one image and title pair for its collapsed look and another for its
 * expanded look, plus an optional action.
 */
package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class ExpandableImageCard : CardItem()
{
    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null

    /**
     * isExpanded is the only var, so the expanded state can be flipped on the parsed object. It is
     * false when the JSON leaves it out.
     */
    data class Data(

        @SerializedName("expandedImage")
        val expandedImage: String? = null,

        @SerializedName("expandedTitle")
        val expandedTitle: String? = null,

        @SerializedName("collapsedImage")
        val collapsedImage: String? = null,

        @SerializedName("collapsedTitle")
        val collapsedTitle: String? = null,

        @SerializedName("isExpanded")
        var isExpanded: Boolean = false,
    )
}
