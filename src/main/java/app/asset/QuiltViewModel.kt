/*
 * Wraps a QuiltDataSource in a ViewModel and forwards each QuiltDataSource member to the wrapped
 * source, so callers can use the ViewModel as the source. Results are exposed through
 * pageLiveData, which is also the base class's data. loadAndObserve subscribes to fetchPage and
 * keeps the subscription in disposables. Clearing the ViewModel also clears the wrapped source.
 */
package app.asset

import androidx.lifecycle.MutableLiveData
import app.callbacks.ActionConsumer
import app.callbacks.DispatchingCallback
import io.reactivex.rxkotlin.plusAssign
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import app.quilt.DashboardSettings
import io.reactivex.Observable

abstract class QuiltViewModel(private val dataSource: QuiltDataSource) : BaseViewModel<QuiltDataSource.QuiltResult>(), QuiltDataSource {

    val pageLiveData = MutableLiveData<QuiltDataSource.QuiltResult>()

    /**
     * The wrapped source's subjects are completed here. If the same source is shared with another
     * ViewModel, that ViewModel's action and page-index streams end too.
     */
    override fun onCleared() {
        super.onCleared()
        dataSource.onCleared()
    }

    /**
     * This always throws, so any base-class path that calls onRefreshData fails. Pages load
     * through loadAndObserve instead.
     */
    final override fun onRefreshData() {
        throw UnsupportedOperationException("check getData() instead - quilt is a special case")
    }

    final override val data: MutableLiveData<QuiltDataSource.QuiltResult> get() {
        return pageLiveData
    }

    /** Shows a fetched page result (loadAndObserve's subscriber). */
    fun onResult(result: QuiltDataSource.QuiltResult) {
        // LiveData.setValue must be called on the main thread. The implementation's fetchPage
        // delivers on the main thread through observeOn.
        pageLiveData.value = result
    }

    /**
     * Each call adds another subscription. Earlier ones are not disposed, so two calls can both
     * deliver results until disposables is cleared.
     */
    final fun loadAndObserve(apiPath: String, skipCache: Boolean) {
        disposables +=
            fetchPage(apiPath, skipCache)
                .subscribe(ActionConsumer(this, 11), DispatchingCallback(this, 14))
    }

    override fun fetchPageWithParams(
        apiPath: String,
        skipCache: Boolean,
        headersMap: Map<String, String>,
        paramsMap: Map<String, String>
    ): Observable<QuiltDataSource.QuiltResult> {
        return dataSource.fetchPageWithParams(apiPath, skipCache, headersMap, paramsMap)
    }

    override fun fetchPage(apiPath: String, skipCache: Boolean): Observable<QuiltDataSource.QuiltResult> {
        return dataSource.fetchPage(apiPath, skipCache)
    }

    override fun getActions(): Observable<Action> {
        return dataSource.getActions()
    }

    override fun sendAction(action: Action?) {
        return dataSource.sendAction(action)
    }

    override val config: DashboardSettings
        get() = dataSource.config

    override fun sendPageIndex(index: Int) {
        dataSource.sendPageIndex(index)
    }

    override fun getPageIndex(): Observable<Int> {
        return dataSource.getPageIndex()
    }

    class Default(dataSource: QuiltDataSource) : QuiltViewModel(dataSource)

}
