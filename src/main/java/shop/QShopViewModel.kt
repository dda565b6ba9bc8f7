package shop

import app.asset.QuiltDataSource
import app.viewmodel.base.ActionViewModel
import com.alsabex.instrumentation.clevertap.model.Analytics
import instrumentation.Instrumentable
import rx.DisposableUtils
import shopload.LoadRequest

/**
 * Quilt shop page: loads [page] through [delegate] and posts its widgets as the Content offers.
 * Every [QuiltDataSource] call is forwarded to [delegate].
 */
class QShopViewModel(private val delegate: QuiltDataSource) : ActionViewModel<LoadRequest.Source, QShopViewModel.State>(), QuiltDataSource by delegate {

    /** The quilt page key this shop loads. */
    var page: String = "shop"

    sealed class State {
        object Loading : State()
        object Empty : State()
        class Content(val data: ShopPage) : State()
    }

    /** The shop's rows and the page's analytics. */
    class ShopPage(val offers: List<Any>, override val analytics: Analytics?) : Instrumentable

    override fun setParams(params: Any) {
        (params as? String)?.let { page = it }
    }

    /** A forced load skips the cache; a page under maintenance or an error becomes Empty. */
    override fun performLoad(force: LoadRequest.Source?) {
        val forced = (state.value as? UiState.Loading)?.isForced == true
        DisposableUtils.add(disposables, delegate.fetchPage(page, forced)
            .map<State> { result ->
                if (result is QuiltDataSource.QuiltResult.Success) State.Content(ShopPage(result.response.widgetList, result.response.analytics)) else State.Empty
            }
            .startWith(State.Loading)
            .onErrorReturn { State.Empty }
            .subscribe { postResult(it) })
    }

    override fun onCleared() {
        super.onCleared()
        delegate.onCleared()
    }
}
