package com.alsabex.selfcare.discover.dailypack

import com.google.gson.annotations.SerializedName

/**
 * One child of a weekly pack (a giveaway, voucher or article) as the pack list shows it; a
 * locked child is unlocked on tap, a redeemable one redeemed, one with an article opens it.
 */
data class DailyPackChildViewData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String = "",
    @SerializedName("type") val type: Type = Type.GIVEAWAY,
    @SerializedName("date") val date: String = "",
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("feed_article_id") val feedArticleId: String? = null,
    @SerializedName("locked") val locked: Boolean = false,
    @SerializedName("redeemable") val redeemable: Boolean = false,
    @SerializedName("selected") val isSelected: Boolean = false
) {
    /** The kind of child, sent as the giveaway type when tracked. */
    enum class Type {
        @SerializedName("giveaway") GIVEAWAY,
        @SerializedName("voucher") VOUCHER,
        @SerializedName("article") ARTICLE
    }

    /** Maps a backend [dailypackdata.DailyPackChild] to the view data; absent text becomes empty. */
    class Builder : io.reactivex.functions.Function<dailypackdata.DailyPackChild, DailyPackChildViewData> {
        override fun apply(child: dailypackdata.DailyPackChild) = DailyPackChildViewData(
            child.id, child.title.orEmpty(), child.type ?: Type.GIVEAWAY, child.date.orEmpty(),
            child.imageUrl, child.feedArticleId, child.locked, child.redeemable, child.isSelected
        )
    }
}
