package app.planupgrade

import app.asset.QuiltDataSource
import app.quilt2.SanitizedQuiltResponse
import io.reactivex.rxkotlin.plusAssign
import app.viewmodel.base.ActionViewModel

/**
 * Every QuiltDataSource member is delegated to repository, so callers can use this view model as
 * the data source too.
 */
class PlanUpgradeViewModel(
    private val repository: QuiltDataSource
) : ActionViewModel<PlanUpgradeViewModel.Action, PlanUpgradeViewModel.Result>(), QuiltDataSource by repository {

    /**
     * Forwards the cleared event to the repository.
     */
    public override fun onCleared() {
        repository.onCleared()
    }

    /**
     * Each fetch subscription is added to disposables. Success posts a Result and any error goes
     * to postError.
     */
    override fun performLoad(action: Action?) {
        if (action == null) return
        when (action) {
            is Action.Load -> disposables += repository
                .fetchPage("plan-upgrade", true)
                .subscribe({ if (it is QuiltDataSource.QuiltResult.Success) postResult(Result.Success(it.response)) }, { postError(it) })

            is Action.Details -> disposables += repository
                .fetchPageWithParams(
                    "plan-upgrade-details",
                    true,
                    emptyMap(),
                    paramsMap = hashMapOf(
                        "plan_id" to action.planId,
                        "promotion_id" to action.promotionId
                    )
                ).subscribe({ if (it is QuiltDataSource.QuiltResult.Success) postResult(Result.Failure(it.response)) }, { postError(it) })
        }
    }

    /**
     * Details carries the ids that are sent as the "plan_id" and "promotion_id" params.
     */
    sealed class Action {
        object Load : Action()
        class Details(val planId: String, val promotionId: String) : Action()
    }

    sealed class Result {
        class Success(val quiltResponse: SanitizedQuiltResponse) : Result()
        class Failure(val quiltResponse: SanitizedQuiltResponse) : Result()
    }
}
