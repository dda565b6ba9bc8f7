package app.shop

import app.asset.QuiltDataSource
import app.quilt2.SanitizedQuiltResponse
import app.viewmodel.base.ActionViewModel

/**
 * View model that forwards every [QuiltDataSource] call to [delegate].
 */
class PurchaseViewModel(private val delegate: QuiltDataSource) : ActionViewModel(), QuiltDataSource by delegate {

    sealed class PurchaseState {
        object PurchaseIdle : PurchaseState()
        class PurchaseSuccess(val response: SanitizedQuiltResponse) : PurchaseState()
    }

    abstract class PurchaseParams


    /**
     * Disposes this model's subscriptions, then clears the delegate as well.
     */
    override fun onCleared() {
        this.disposables.dispose()
        delegate.onCleared()
    }

    override fun setParams(params: Any) {
        // Throws ClassCastException for anything that is not a PurchaseParams.
        val params = params as PurchaseParams
    }
}
