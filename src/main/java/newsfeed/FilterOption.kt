package newsfeed

/** One choice of a feed filter; id 0 is the "no filter" choice. */
data class FilterOption(@JvmField val id: Int, @JvmField val title: String?, @JvmField val image: String?)
