package com.alsabex.selfcare.v2.quiltV2.repo.model.components

import app.feed.cards.CardItem
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/** A quilt add-on tile; its info tooltip carries the action a tap on it sends. */
class AddonTile : CardItem() {

    @SerializedName("data")
    val data: Data? = null

    data class Data(
        @SerializedName("title")
        val title: String? = null,

        @SerializedName("tooltip")
        val tooltip: Tooltip? = null
    ) {
        data class Tooltip(
            @SerializedName("text")
            val text: String? = null,

            @SerializedName("action")
            val action: Action? = null
        )
    }
}
