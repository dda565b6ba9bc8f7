package app.adapter

/**
 * What a [DelegatingAdapter] shows: its delegates and its items. A row's view type is the index
 * of the first delegate that claims the item at that position.
 */
data class AdapterState(
    val adapters: List<AdapterDelegate<Any>>,
    val items: List<Any>
) {

    fun getViewType(position: Int): Int {
        val claimed = adapters.indexOfFirst { it.isForViewType(items, position) }
        // An item whose kind has no delegate in this checkout gets the stand-in's empty row.
        val index = if (claimed >= 0) claimed else adapters.indexOfFirst { it is app.cards.UnmatchedCardDelegate }
        check(index >= 0) { "No delegate for the item at position $position" }
        return index
    }

    fun getDelegate(viewType: Int): AdapterDelegate<Any> = adapters[viewType]
}
