package dailypackdata

import articles.DiscoverContentItem
import com.google.gson.annotations.SerializedName

/** One daily pack page as the backend sends it: the header title, the pack's children and the discover rows. */
data class DailyPackPageData(
    @SerializedName("header_data") val headerData: String? = null,
    @SerializedName("children") val children: List<DailyPackChild>? = null,
    @SerializedName("discover_items") val discoverItems: List<DiscoverContentItem>? = null
)
