package dailypackdata

import com.alsabex.selfcare.discover.dailypack.DailyPackChildViewData
import com.google.gson.annotations.SerializedName

/** One child of a daily pack as the backend sends it; mapped to [DailyPackChildViewData] for the list. */
data class DailyPackChild(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: DailyPackChildViewData.Type? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("feed_article_id") val feedArticleId: String? = null,
    @SerializedName("locked") val locked: Boolean = false,
    @SerializedName("redeemable") val redeemable: Boolean = false,
    @SerializedName("selected") val isSelected: Boolean = false
)
