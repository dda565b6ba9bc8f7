/*
 * Gson-mapped model for a card tile. The tile holds an optional data block and an action. The data
 * block carries a title, an image URL, info text, a list of progress-bar entries and a button.
 * Every field is nullable with a null default, so a key absent from the JSON leaves that field
 * null.
 */
package com.alsabex.selfcare.v2.quiltV2.repo.model.components

import app.feed.cards.CardItem
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TileUserGrid : CardItem() {

    data class BaseButton(

        @SerializedName("action")
        var action: Action? = null,

        @SerializedName("title")
        var title: String? = null,

        ) : Serializable

    data class DisplayData(

        @SerializedName("icon_name")
        val iconName: String? = null,

        @SerializedName("image_url")
        val imgUrl: String? = null,

        @SerializedName("progress_bar_percentage")
        val percentage: Int? = null,

        @SerializedName("description_text")
        val description: String? = null
    )

    /**
     * infoText is read from phone_number or sub_title, whichever the JSON has, and serializing
     * writes phone_number.
     */
    data class Data(

        @SerializedName("title")
        val title: String? = null,

        @SerializedName("image_url")
        val imgUrl: String? = null,

        @SerializedName(value = "phone_number", alternate = ["sub_title"])
        val infoText: String? = null,

        @SerializedName("progress_bar")
        val dataList: List<DisplayData>? = null,

        @SerializedName("button")
        val button: BaseButton? = null
    )

    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null

}
