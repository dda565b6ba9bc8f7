/*
 * Loads content pages for the plan-upgrade screens through the wrapped QuiltDataSource, which the
 * class also exposes by delegation. performLoad turns an Action into one fetch, subscribes to it
 * and adds the subscription to disposables. A Success result is posted through postResult and an
 * error through postError, while any other result is dropped. Screen events reach observers
 * separately through actions, which wraps each item the repository emits in Action.USAGE.
 */
package app.planupgrade

import app.asset.QuiltDataSource
import app.quilt2.SanitizedQuiltResponse
import io.reactivex.rxkotlin.plusAssign
import app.viewmodel.base.ActionViewModel

class PlanUpgradeViewModel(
    private val repository: QuiltDataSource
) : ActionViewModel<PlanUpgradeViewModel.Action, PlanUpgradeViewModel.Result>(), QuiltDataSource by repository {

    public override fun onCleared() {
        repository.onCleared()
    }

    /**
     * A null action does nothing. Each call starts a new subscription, so calling it twice fetches
     * the page twice.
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
     * Only Load and Details extend Action, which is why the when in performLoad needs no else
     * branch; the nested event classes below do not extend it.
     */
    sealed class Action {
        object Load : Action()
        class Details(val planId: String, val promotionId: String) : Action()

        /** Screen events sent on [actions]; they are not load actions. */
        class OPEN_FAQ(val pageLink: String?)
        object REFRESH
        class USAGE(val message: com.alsabex.api.model.common.Action?)
        class SHOW_INLINE_SUCCESS(val value: String?)
        class SHOW_INLINE_ERROR(val errorMessage: String?)
    }

    /** Screen events for the plan screens: the page components' actions, as Action.USAGE. */
    @get:JvmName("getScreenEvents")
    val actions: io.reactivex.Observable<Any> get() = repository.getActions().map { Action.USAGE(it) }

    sealed class Result {
        class Success(val quiltResponse: SanitizedQuiltResponse) : Result()
        class Failure(val quiltResponse: SanitizedQuiltResponse) : Result()

        /** The loaded page of either result. */
        val response: SanitizedQuiltResponse
            get() = when (this) { is Success -> quiltResponse; is Failure -> quiltResponse }
    }
}
