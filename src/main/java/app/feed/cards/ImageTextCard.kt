/*
 * Models a card with a required title, image URL and description, all read from the "data" JSON
 * object.
 */
package app.feed.cards

import com.google.gson.annotations.SerializedName

class ImageTextCard: CardItem() {

    @SerializedName("data")
    var data: Data? = null

    data class Data(

        @SerializedName("title")
        val title: String,

        @SerializedName("imageUrl")
        val imageUrl: String,

        @SerializedName("description")
        val description: String,

        ) {
    }
}
