package newsfeed

/** A feed filter as the filter screen lists it: its options and the option ids selected up front. */
data class FilterChoice(
    @JvmField val name: String?,
    @JvmField val title: String?,
    @JvmField val options: List<FilterOption>,
    @JvmField val preSelected: List<Int>
)
