/*
 * Models a banner card that holds an image, an id and a title, plus an optional action. Every
 * field may be null.
 */
package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class ImageBannerCard : CardItem() {

    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null

    data class Data(

        @SerializedName("image")
        val image: String? = null,

        @SerializedName("id")
        val id: String? = null,

        /** The card's title, used as its tracking label. */
        @SerializedName("title")
        val title: String? = null,
        )
}
