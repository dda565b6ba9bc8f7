/*
 * Loads the plan details, then reinstates or terminates the plan, all through dispatch. Each
 * action goes through request, which turns off both buttons and shows loading until the call ends.
 * Load's answer is posted through onDataLoaded as Success. Reinstate and terminate answers, and
 * every failure, go through postEvent, which turns each Event into a ViewState on the same
 * LiveData.
 */
package payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.insurance.data.UserPreferences
import app.mapper.SingleRequestHelper
import app.planupgrade2.PlanUpgradeDetails
import app.planupgrade2.PlanUpgradeResult
import com.alsabex.selfcare.repo.network.BaseResponse
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

/**
 * Reinstate/terminate screen: loads the plan details of the user's plan, then reinstates it
 * (plan change request) or terminates it (cancel request). The outcome of each request is posted
 * to [state].
 */
class PaymentViewModel(
    private val service: SingleRequestHelper,
    private val settings: UserPreferences
) : BaseViewModel<PaymentViewModel.ViewState>() {

    override val data = MutableLiveData<ViewState>()
    /**
     * The same LiveData as data, exposed without its setters.
     */
    val state: LiveData<ViewState> get() = data

    /**
     * These three flags are written only by request, at its start and again in doFinally.
     */
    val reinstateEnabled = MutableLiveData<Boolean>()
    val terminateEnabled = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    override fun onRefreshData() {
        dispatch(Action.Load)
    }

    fun dispatch(action: Action) {
        // The plan name is read from settings on each dispatch, so a change takes effect with the
        // next action.
        val name = settings.planNameType
        when (action) {
            Action.Load -> request(service.api.planUpgrade(name)) { onDataLoaded(ViewState.Success(it)) }
            // Reinstate and terminate both end as Event.PlanUpgraded, so the screen sees
            // ViewState.Completed for either.
            Action.ReinstateConfirmed -> request(service.api.planChangeRequest(name)) { postEvent(Event.PlanUpgraded(it)) }
            Action.TerminateConfirmed -> request(service.api.cancelPlanChangeRequest(name)) { postEvent(Event.PlanUpgraded(it)) }
        }
    }

    /** Both buttons are disabled while a request runs; a non-zero code counts as a failure. */
    private fun <R> request(call: Single<BaseResponse<R>>, onResult: (R) -> Unit) {
        // These are set on the calling thread before subscribing, so dispatch is expected to run
        // on the main thread.
        loading.value = true
        reinstateEnabled.value = false
        terminateEnabled.value = false
        disposables += call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                loading.value = false
                reinstateEnabled.value = true
                terminateEnabled.value = true
            }
            .subscribe({ response ->
                val result = response.getResult()
                // Both conditions must hold: code 0 with a null result still posts a Failure whose
                // message is "code 0".
                if (response.getCode() == 0 && result != null) onResult(result)
                else postEvent(Event.Failure(IllegalStateException("code ${response.getCode()}")))
            }, { postEvent(Event.Failure(it)) })
    }

    fun postEvent(event: Event) {
        // setValue is used, so a call from a background thread throws; request reaches this only
        // after observeOn the main thread.
        data.value = when (event) {
            is Event.PlanUpgraded -> ViewState.Completed(event.result)
            is Event.Failure -> ViewState.Error(event.throwable)
        }
    }

    sealed class Action {
        object Load : Action()
        object ReinstateConfirmed : Action()
        object TerminateConfirmed : Action()
    }

    sealed class Event {
        class PlanUpgraded(val result: PlanUpgradeResult) : Event()
        class Failure(val throwable: Throwable) : Event()
    }

    sealed class ViewState {
        /**
         * Posted only for Load; the confirmed actions report as Completed or Error.
         */
        internal class Success(val details: PlanUpgradeDetails) : ViewState()
        class Completed(val result: PlanUpgradeResult) : ViewState()
        class Error(val throwable: Throwable) : ViewState()
    }
}
