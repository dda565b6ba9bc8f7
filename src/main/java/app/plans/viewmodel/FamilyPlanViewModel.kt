/*
 * Fetches the family plan summary or details page from the delegated page source, choosing the
 * page by event. Summary results are wrapped in FamilySummaryLoaded and pushed to observeState
 * subscribers. Detail results go to callback objects instead and never reach that stream. Each
 * subscription joins the inherited disposables, and clearing the view model clears the delegate.
 */
package app.plans.viewmodel

import app.asset.QuiltDataSource
import app.quilt2.SanitizedQuiltResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import rx.DisposableUtils
import app.viewmodel.base.ActionViewModel

class FamilyPlanViewModel(private val delegate: QuiltDataSource) :
    ActionViewModel<FamilyPlanViewModel.FamilyPlanSummaryEvent, FamilyPlanViewModel.FamilyPlanResult>(),
    QuiltDataSource by delegate {

    sealed class FamilyPlanSummaryEvent {
        object LoadFamilyPlanSummary : FamilyPlanSummaryEvent()
        class LoadFamilyPlanDetails(val childSin: String) : FamilyPlanSummaryEvent()
    }

    sealed class FamilyPlanResult {
        class FamilySummaryLoaded(val summary: SanitizedQuiltResponse) : FamilyPlanResult()
        class FamilyDetailsLoaded(val details: SanitizedQuiltResponse) : FamilyPlanResult()
    }

    /**
     * A PublishSubject replays nothing, so a subscriber gets only the pages loaded after it
     * subscribes.
     */
    private val results = PublishSubject.create<FamilyPlanResult>()

    /** Each loaded page, as the screens render it. */
    fun observeState(): Observable<FamilyPlanResult> = results

    /**
     * Only a Success result reaches observers, and any other result is dropped silently; loaded
     * decides which result class wraps the page.
     */
    private fun publish(result: QuiltDataSource.QuiltResult, loaded: (SanitizedQuiltResponse) -> FamilyPlanResult) {
        if (result is QuiltDataSource.QuiltResult.Success) results.onNext(loaded(result.response))
    }

    override fun performLoad(action: FamilyPlanSummaryEvent?) {
        // The !! makes a null action throw NullPointerException.
        when (action!!) {
            is FamilyPlanSummaryEvent.LoadFamilyPlanSummary -> {
                DisposableUtils.add(disposables, delegate.fetchPage("family-plan-summary", true).observeOn(AndroidSchedulers.mainThread()).subscribe({ publish(it) { page -> FamilyPlanResult.FamilySummaryLoaded(page) } }, app.callbacks.DispatchingCallback(this, 9)))
            }
            is FamilyPlanSummaryEvent.LoadFamilyPlanDetails -> {
                DisposableUtils.add(disposables, delegate.fetchPage("family-plan-details", true).observeOn(AndroidSchedulers.mainThread()).subscribe(app.callbacks3.DispatchingConsumer(this, 13), app.callbacks6.ResultConsumer(this, 11)))
            }
        }
    }

    public override fun onCleared() {
        delegate.onCleared()
    }
}
