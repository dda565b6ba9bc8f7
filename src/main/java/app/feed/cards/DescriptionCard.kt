/*
 * Models a feed card read from the "data" JSON object, with a required title and subtitle and an
 * optional description.
 */
package app.feed.cards

import com.google.gson.annotations.SerializedName

class DescriptionCard: CardItem() {

    @SerializedName("data")
    var data: Data? = null

    data class Data(

        @SerializedName("title")
        val title: String,

        @SerializedName("subtitle")
        val subtitle: String,

        @SerializedName("description")
        val description: String? = null,

    )

}
