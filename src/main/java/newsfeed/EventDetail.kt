package newsfeed

import com.alsabex.api.model.newsfeed.NewsFeedArticleMetadataModel
import com.google.gson.annotations.SerializedName
import schedule.EventTime

/**
 * A discover event article as the article screen shows it: title, schedule, description,
 * tickets and place.
 */
data class EventDetail(
    @JvmField @SerializedName("event_id") val eventId: String? = null,
    @JvmField @SerializedName("article_title") val articleTitle: String? = null,
    @JvmField @SerializedName("category") val category: String? = null,
    @JvmField @SerializedName("tags") val tags: List<String>? = null,
    @JvmField @SerializedName("metadata") val metadata: NewsFeedArticleMetadataModel? = null,
    @JvmField @SerializedName("date_time") val dateTime: EventTime? = null,
    @JvmField @SerializedName("time_range") val timeRange: EventTime? = null,
    @JvmField @SerializedName("days_of_week") val daysOfWeek: String? = null,
    @JvmField @SerializedName("description") val description: EventDescription? = null,
    @JvmField @SerializedName("ticket_info") val ticketInfo: TicketInfo? = null,
    @JvmField @SerializedName("location") val location: EventLocation? = null,
    @JvmField @SerializedName("soltavia_code") val soltaviaCode: String? = null
) {
    /** The article title, as the share and tracking code names it. */
    val title: String? get() = articleTitle

    /** The event date, as the share code names it. */
    val eventTime: EventTime? get() = dateTime

    /** The description, as the share code names it. */
    val eventDescription: EventDescription? get() = description
}

/** An event's description: a short summary, the full details and a link to more. */
data class EventDescription(
    @JvmField @SerializedName("summary") val summary: String? = null,
    @JvmField @SerializedName("details") val details: String? = null,
    @JvmField @SerializedName("link") val link: String? = null,
    @JvmField @SerializedName("text") val text: String? = null
)

/** How to buy tickets for an event. */
data class TicketInfo(
    @JvmField @SerializedName("title") val title: String? = null,
    @JvmField @SerializedName("url") val url: String? = null,
    @JvmField @SerializedName("button_text") val buttonText: String? = null,
    @JvmField @SerializedName("price") val price: com.alsabex.api.model.account.PriceModel? = null
)

/** Where an event takes place, and whether its map is shown. */
data class EventLocation(
    @JvmField @SerializedName("address") val address: String? = null,
    @JvmField @SerializedName("address_line_1") val addressLine1: String? = null,
    @JvmField @SerializedName("address_line_2") val addressLine2: String? = null,
    @JvmField @SerializedName("address_line_3") val addressLine3: String? = null,
    @JvmField @SerializedName("zipcode") val zipcode: String? = null,
    @JvmField @SerializedName("type") val type: String? = null,
    @JvmField @SerializedName("latitude") val latitude: Double = 0.0,
    @JvmField @SerializedName("longitude") val longitude: Double = 0.0,
    @JvmField @SerializedName("map_visible") val mapVisible: Boolean = false
)
