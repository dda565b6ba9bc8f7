package plan

import app.asset.QuiltDataSource
import app.callbacks.ActionConsumer
import app.quilt2.SanitizedQuiltResponse
import app.viewmodel.base.ActionViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import rx.DisposableUtils

/**
 * The plan page, loaded through [delegate] like FamilyPlanViewModel's pages; ActionConsumer case 9
 * turns each result into the Success or Error state.
 */
class PlanViewModel(private val delegate: QuiltDataSource) :
    ActionViewModel<PlanViewModel.PlanEvent, PlanViewModel.PlanResult>(),
    QuiltDataSource by delegate {

    sealed class PlanEvent {
        object LoadPlan : PlanEvent()
    }

    sealed class PlanResult {
        class PlanLoaded(val plan: SanitizedQuiltResponse) : PlanResult()
    }

    override fun performLoad(force: PlanEvent?) {
        DisposableUtils.add(disposables, delegate.fetchPage("plan", true).observeOn(AndroidSchedulers.mainThread()).subscribe(ActionConsumer(this, 9)) { postError(it) })
    }

    public override fun onCleared() {
        delegate.onCleared()
    }
}
