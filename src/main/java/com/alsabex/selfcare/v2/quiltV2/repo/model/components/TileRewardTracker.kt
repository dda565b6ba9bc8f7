package com.alsabex.selfcare.v2.quiltV2.repo.model.components

import app.feed.cards.CardItem
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * Quilt reward tracker tile: a reward's title and what it takes to earn it; tapping it runs [action].
 */
class TileRewardTracker : CardItem() {

    @SerializedName("action")
    var action: Action? = null

    @SerializedName("data")
    var data: Data? = null

    data class Data(
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("image") val image: String? = null
    )
}
