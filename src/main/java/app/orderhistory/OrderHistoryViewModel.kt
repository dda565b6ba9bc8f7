/*
 * A view model that loads the order-history page and passes each QuiltDataSource method it
 * overrides straight through to the wrapped delegate. A Refresh event fetches the page, maps it
 * through Transformers.toTripleResponse, and posts every resulting value. Loading is posted first.
 * A failure ends the stream with Empty instead of an error. onCleared stops this view model's own
 * subscriptions before clearing the delegate.
 */
package app.orderhistory

import app.asset.QuiltDataSource
import app.quilt.DashboardSettings
import app.quilt2.SanitizedQuiltResponse
import app.viewmodel.base.ActionViewModel
import com.alsabex.api.model.common.Action
import mappers.Transformers
import io.reactivex.Observable
import rx.DisposableUtils

class OrderHistoryViewModel(val delegate: QuiltDataSource) : ActionViewModel<OrderHistoryViewModel.Event, OrderHistoryViewModel.Result>(), QuiltDataSource {
    sealed class Event {
        object Refresh : Event()
    }

    sealed class Result {
        object Loading : Result()
        object Empty : Result()
        class Success(val response: SanitizedQuiltResponse) : Result()
    }

    override fun onCleared() {
        // Disposing stops a refresh that is still running, so postResult is not reached after
        // clearing. The delegate is cleared after that.
        disposables.dispose()
        delegate.onCleared()
    }

    /**
     * Results reach observers only through postResult. Each Refresh adds a new subscription to
     * disposables.
     */
    override fun performLoad(event: Event?) {
        // A null event returns at once and loads nothing.
        when (event ?: return) {
            is Event.Refresh ->  {
                DisposableUtils.add(
                    disposables,
                    delegate.fetchPage("order-history", true)
                        .flatMap(Transformers.toTripleResponse)
                        .startWith(Result.Loading)
                        .onErrorReturn { Result.Empty }
                        .subscribe { postResult(it) }
                )
            }
        }
    }
    override fun fetchPageWithParams(
        apiPath: String,
        processLocalizedCms: Boolean,
        headersMap: Map<String, String>,
        paramsMap: Map<String, String>
    ): Observable<QuiltDataSource.QuiltResult> {
        return delegate.fetchPageWithParams(
            apiPath,
            processLocalizedCms,
            headersMap,
            paramsMap
        )
    }

    override fun fetchPage(apiPath: String, processLocalizedCms: Boolean)
            : Observable<QuiltDataSource.QuiltResult> {
        return delegate.fetchPage(apiPath, processLocalizedCms)
    }

    override fun getActions(): Observable<Action>{
        return delegate.getActions()
    }

    override fun sendAction(action: Action?){
        delegate.sendAction(action)
    }

    override val config: DashboardSettings get(){
        return delegate.config
    }

    override fun sendPageIndex(pageIndex: Int){
        delegate.sendPageIndex(pageIndex)
    }
    override fun getPageIndex(): Observable<Int>{
        return delegate.getPageIndex()
    }
}
