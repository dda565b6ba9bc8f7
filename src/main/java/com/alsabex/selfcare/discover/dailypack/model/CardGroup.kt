package com.alsabex.selfcare.discover.dailypack.model

import com.google.gson.annotations.SerializedName

/** A discover group of cards; each card is a [CardItem]. */
class CardGroup {

    /** One card: its content, image, schedule and the action a tap sends. */
    data class CardItem(
        @SerializedName("content_id") val contentId: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("action") val action: String? = null,
        @SerializedName("content") val content: Content = Content(),
        @SerializedName("schedule") val schedule: Schedule? = null
    )

    data class Content(@SerializedName("title") val title: String? = null)

    data class Schedule(@SerializedName("date") val date: String? = null)
}
