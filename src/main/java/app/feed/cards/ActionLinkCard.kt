/*
 * Describes a feed card, parsed by Gson, that pairs a title, subtitle and hyperlink with an
 * optional action.
 */
package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class ActionLinkCard: CardItem() {

    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null

    /**
     * Every field defaults to null, and the JSON key "subtitle" is read into description.
     */
    data class Data(

        @SerializedName("title")
        val title: String? = null,

        @SerializedName("subtitle")
        val description: String? = null,

        @SerializedName("hyperlink")
        val hyperlink: String? = null,

    )

}
