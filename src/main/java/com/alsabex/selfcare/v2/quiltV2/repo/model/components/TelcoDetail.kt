package com.alsabex.selfcare.v2.quiltV2.repo.model.components

import androidx.annotation.ColorRes
import app.feed.cards.CardItem
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.tw.R
import com.google.gson.annotations.SerializedName

/**
 * Quilt telco detail card: texts, images and an optional alert level; tapping runs [action].
 */
class TelcoDetail : CardItem() {

    @SerializedName("action")
    var action: Action? = null

    @SerializedName("data")
    var data: Data? = null

    data class Data(
        @SerializedName("title")
        val title: String? = null,

        @SerializedName("subtitle")
        val subtitle: String? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("imageTitleUrl")
        val imageTitleUrl: String? = null,

        @SerializedName("iconUrl")
        val iconUrl: String? = null,

        @SerializedName("alertType")
        val alertType: AlertType? = null,
    ) {
        /** Alert level; [textColorRes] colours the title of a HIGH alert. */
        enum class AlertType(@ColorRes val textColorRes: Int) {
            HIGH(R.color.uiErr),
            MEDIUM(R.color.uiWarn)
        }
    }
}
