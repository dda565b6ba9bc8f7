/*
 * Models a card with a title, a help icon object read from "helpIcon", and an optional action for
 * the whole card.
 */
package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class HelpIconCard : CardItem() {

    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null

    data class Data(

        @SerializedName("title")
        val title: String,

        @SerializedName("helpIcon")
        val helpIcon: HelpIcon

    )

}
