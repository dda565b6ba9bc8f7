package com.alsabex.selfcare.v2.quiltV2.repo.model.components

import app.feed.cards.CardItem
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * Quilt reward tracker tile; tapping it runs [action].
 */
class TileRewardTracker : CardItem() {

    @SerializedName("action")
    var action: Action? = null
}
