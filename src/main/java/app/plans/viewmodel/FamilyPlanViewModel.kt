package app.plans.viewmodel

import app.asset.QuiltDataSource
import app.quilt2.SanitizedQuiltResponse
import rx.DisposableUtils
import app.viewmodel.base.ActionViewModel

/**
 * Page loading comes from delegate through interface delegation. Each event maps to one fixed page
 * key.
 */
class FamilyPlanViewModel(private val delegate: QuiltDataSource) :
    ActionViewModel<FamilyPlanViewModel.FamilyPlanSummaryEvent, FamilyPlanViewModel.FamilyPlanResult>(),
    QuiltDataSource by delegate {

    sealed class FamilyPlanSummaryEvent {
        object LoadFamilyPlanSummary : FamilyPlanSummaryEvent()
        class LoadFamilyPlanDetails(val childSin: String) : FamilyPlanSummaryEvent()
    }

    sealed class FamilyPlanResult {
        class FamilySummaryLoaded(val quiltResponse: SanitizedQuiltResponse) : FamilyPlanResult()
        class FamilyDetailsLoaded(val quiltResponse: SanitizedQuiltResponse) : FamilyPlanResult()
    }

    override fun performLoad(action: FamilyPlanSummaryEvent?) {
        when (action!!) {
            is FamilyPlanSummaryEvent.LoadFamilyPlanSummary -> {
                // Every load passes true as the second fetchPage argument, like the other
                // family-plan pages.
                DisposableUtils.add(disposables, delegate.fetchPage("family-plan-summary", true).subscribe({ }, { }))
            }
            is FamilyPlanSummaryEvent.LoadFamilyPlanDetails -> {
                DisposableUtils.add(disposables, delegate.fetchPage("family-plan-details", true).subscribe({ }, { }))
            }
        }
    }

    /**
     * Clearing is forwarded to delegate, and the base onCleared is not called here.
     */
    public override fun onCleared() {
        delegate.onCleared()
    }
}
