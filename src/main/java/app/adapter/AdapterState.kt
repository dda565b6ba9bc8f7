package app.adapter

/**
 * What a [DelegatingAdapter] shows: its delegates and its items. A row's view type is the index
 * of the first delegate that claims the item at that position.
 */
data class AdapterState(
    val adapters: List<AdapterDelegate<Any>>,
    val items: List<Any>
) {

    fun getViewType(position: Int): Int = adapters.indexOfFirst { it.isForViewType(items, position) }

    fun getDelegate(viewType: Int): AdapterDelegate<Any> = adapters[viewType]
}
