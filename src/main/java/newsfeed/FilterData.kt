package newsfeed

import com.alsabex.api.model.account.FeedType

/** The filters offered for a feed of the given type; null when the feed sends none. */
data class FilterData(@JvmField val type: FeedType, @JvmField val filters: List<FilterChoice>?)
