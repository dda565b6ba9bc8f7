/*
 * Gson-mapped paged list whose items may arrive under "items" or "transactions". getNextPage,
 * getPrevPage and getElementCount read the nested metadata.paging fields, and any of them may
 * return null.
 */
package app.sphere

import com.google.gson.annotations.SerializedName
import paging.PagedResult

class PagedResponse<T> (@SerializedName(value = "items", alternate = ["transactions"]) private val items: List<T>,
                        @SerializedName("metadata") private val metadata: Metadata
) : PagedResult<T> {

    override fun getNextPage(): String? {
        return metadata.paging.next
    }

    override fun getItems(): List<T> {
        return items
    }

    fun getElementCount(): Int? {
        return metadata.paging.elements
    }

    fun getPrevPage(): String? {
        return metadata.paging.prev
    }
}
