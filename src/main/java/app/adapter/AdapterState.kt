package app.adapter

/**
 * What a [DelegatingAdapter] shows: its delegates and its items. A row's view type is the index
 * of the first delegate that claims the item at that position; an item no delegate claims (a kind
 * that has no drawer at this level of the page) gets the empty row of [app.cards.UnmatchedCardDelegate],
 * which the delegates are given last when they hold none.
 */
data class AdapterState(
    val delegates: List<AdapterDelegate<Any>>,
    val items: List<Any>
) {

    val adapters: List<AdapterDelegate<Any>> =
        if (delegates.any { it is app.cards.UnmatchedCardDelegate }) delegates else delegates + app.cards.UnmatchedCardDelegate()

    fun getViewType(position: Int): Int {
        val claimed = adapters.indexOfFirst { it.isForViewType(items, position) }
        return if (claimed >= 0) claimed else adapters.indexOfFirst { it is app.cards.UnmatchedCardDelegate }
    }

    fun getDelegate(viewType: Int): AdapterDelegate<Any> = adapters[viewType]
}
