/*
 * Loads the family plan order summary page from the delegated page source when a ShowOrderSummary
 * event arrives. The result is observed on the main thread and passed to two callback objects
 * bound to this view model. The subscription is added to the inherited disposables, and clearing
 * the view model clears the delegate.
 */
package app.plans.viewmodel

import app.asset.QuiltDataSource
import app.quilt2.SanitizedQuiltResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import rx.DisposableUtils
import app.viewmodel.base.ActionViewModel

class FamilyPlanOrderViewModel(private val delegate: QuiltDataSource) :
    ActionViewModel<FamilyPlanOrderViewModel.FamilyPlanOrderEvent, FamilyPlanOrderViewModel.FamilyPlanOrderResult>(),
    QuiltDataSource by delegate {

    sealed class FamilyPlanOrderEvent {
        object ShowOrderSummary : FamilyPlanOrderEvent()
    }

    sealed class FamilyPlanOrderResult {
        data class OrderSummaryLoaded(val quiltResponse: SanitizedQuiltResponse) : FamilyPlanOrderResult()
    }

    override fun performLoad(action: FamilyPlanOrderEvent?) {
        // The !! makes a null action throw NullPointerException.
        when (action!!) {
            is FamilyPlanOrderEvent.ShowOrderSummary -> {
                DisposableUtils.add(disposables, delegate.fetchPage("family-plan-order-summary", true).observeOn(AndroidSchedulers.mainThread()).subscribe(app.dispatch2.ConsumerDispatcher(this, 9), app.dispatch2.ResultConsumer(this, 9)))
            }
        }
    }

    public override fun onCleared() {
        delegate.onCleared()
    }
}
