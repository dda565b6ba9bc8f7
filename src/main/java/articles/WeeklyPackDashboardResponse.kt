package articles

import com.alsabex.selfcare.discover.dailypack.model.DailypackContainer
import com.google.gson.annotations.SerializedName

/** The daily pack screen's data: the header title, the weekly packs and the discover rows below them. */
data class WeeklyPackDashboardResponse(
    @SerializedName("weekly_pack_label") val weeklyPackLabel: String? = null,
    @SerializedName("weekly_packs") val weeklyPacks: List<DailypackContainer>? = null,
    @SerializedName("discover_content") val discoverContent: List<DiscoverContentItem>? = null
)

/**
 * One discover row: an article ("article"), a movie ("movie"), an event or recharge tile ("event")
 * or the link to all movies ("movies_view_all"), with where a tap leads.
 */
data class DiscoverContentItem(
    @SerializedName("type") val type: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null
)
