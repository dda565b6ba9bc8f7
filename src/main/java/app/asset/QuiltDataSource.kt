package app.asset

import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.ErrorData
import app.quilt.DashboardSettings
import app.quilt2.SanitizedQuiltResponse
import io.reactivex.Observable

/**
 * Loads pages as streams of results and carries action and page-index events between components.
 */
interface QuiltDataSource {

    /**
     * Note: empty map for [headersMap] or [paramsMap] if you don't need the headers or params for the request.
     * @param skipCache Forces the source to always get the latest version from the server, which in this case means skip the caches.
     */
    fun fetchPageWithParams(
        apiPath: String,
        skipCache: Boolean,
        headersMap: Map<String, String>,
        paramsMap: Map<String, String>
    ): Observable<QuiltResult>

    /**
     * Call this method to fetch/load a page.
     * @param skipCache Forces the source to always get the latest version from the server, which in this case means skip the caches.
     */
    fun fetchPage(apiPath: String, skipCache: Boolean): Observable<QuiltResult>

    /**
     * Stream of the actions passed to [sendAction].
     */
    fun getActions(): Observable<Action>

    /**
     * Publishes [action] to the subscribers of [getActions]; null is ignored.
     */
    fun sendAction(action: Action?)

    /** A tile's action, under the name the tile holders call: publishes it like [sendAction]. */
    fun onAction(action: Action?) = sendAction(action)

    val config: DashboardSettings

    /**
     * Publishes a page index to the subscribers of [getPageIndex].
     */
    fun sendPageIndex(index: Int)
    /**
     * Stream of the indexes passed to sendPageIndex; only indexes sent after subscribing are
     * delivered.
     */
    fun getPageIndex(): Observable<Int>

    /**
     * Should call this if the object is no longer in use.
     */
    fun onCleared()

    /**
     * Outcome of a page fetch: either a sanitized page, or error data with its code when the page
     * is under maintenance.
     */
    sealed class QuiltResult {
        data class Success(@JvmField val response: SanitizedQuiltResponse) : QuiltResult() {
            /** Java callers read the page through a getter as well as the field. */
            fun getResponse(): SanitizedQuiltResponse = response
        }
        data class Maintenance(val errorData: ErrorData, val code: Int) : QuiltResult()
    }
}
