package loading

/** A list adapter that asks for the next page when its end is reached. */
interface PagedAdapter {
    fun interface LoadMoreListener {
        fun onLoadMore()
    }
}
