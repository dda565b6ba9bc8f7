package app.shop

import app.asset.QuiltDataSource
import app.quilt2.SanitizedQuiltResponse
import app.viewmodel.base.ActionViewModel

/**
 * View model that forwards every [QuiltDataSource] call to [delegate].
 */
class ShopViewModel(private val delegate: QuiltDataSource) : ActionViewModel<ShopViewModel.ShopParams, ShopViewModel.ShopState>(), QuiltDataSource by delegate {

    sealed class ShopState {
        object ShopIdle : ShopState()
        class ShopSuccess(val response: SanitizedQuiltResponse) : ShopState()
    }

    abstract class ShopParams

    /** What a shop page load ends in when it fails (the error itself goes to the state). */
    sealed class LoadResult {
        object Failed : LoadResult()
    }


    /**
     * Disposes this model's subscriptions, then clears the delegate as well.
     */
    override fun onCleared() {
        this.disposables.dispose()
        delegate.onCleared()
    }

    override fun setParams(params: Any) {
        // Throws ClassCastException for anything that is not a ShopParams.
        val params = params as ShopParams
    }

    /** Nothing is loaded through [load]: the shop pages come from the delegate. */
    override fun performLoad(force: ShopParams?) {
        postIdle()
    }
}
