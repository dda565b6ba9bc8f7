package com.alsabex.selfcare.v2.quiltV2.repo.model.components

import app.feed.cards.CardItem
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * Quilt progress tracker tile: how much of a balance is left ([Data.current] of [Data.total] in
 * [Data.unit]); tapping it runs [action].
 */
class TileProgressTracker : CardItem() {

    @SerializedName("action")
    var action: Action? = null

    @SerializedName("data")
    var data: Data? = null

    data class Data(
        @SerializedName("title") val title: String? = null,
        @SerializedName("current") val current: Double? = null,
        @SerializedName("total") val total: Double? = null,
        @SerializedName("unit") val unit: String? = null
    )
}
