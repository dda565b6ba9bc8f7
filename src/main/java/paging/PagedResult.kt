package paging

/**
 * One page of a cursor-paged list: its items and the cursor of the next page (null on the last).
 */
interface PagedResult<T> {
    fun getNextPage(): String?
    fun getItems(): List<T>
}
