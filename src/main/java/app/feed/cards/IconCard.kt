/*
 * Models a card that shows a single icon string, with an optional action at card level.
 */
package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class IconCard : CardItem() {

    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null

    data class Data(

        @SerializedName("icon")
        val icon: String? = null,

    )
}
