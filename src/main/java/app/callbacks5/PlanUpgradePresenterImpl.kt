/*
 * Runs plan network calls for a PlanContainerListener view. Each action resolves the plan name,
 * falling back to the stored preference when it is empty, then runs the request on the io
 * scheduler and delivers it on the Android main thread. Success and error are handed to dispatcher
 * consumers built with this presenter and an int, and the subscription is kept in one
 * CompositeDisposable. The constructor registers the presenter as the view's lifecycle delegate,
 * so the fragment drives start, stop and destroy; stop cancels pending requests.
 */
package app.callbacks5

import app.callbacks.DispatchingCallback
import app.callbacks3.CaseDispatchConsumer
import app.callbacks3.DispatchingConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ui.lifecycle.BaseLifecycleFragment
import app.observer.StateConsumer
import app.insurance.data.UserPreferences
import app.mapper.SingleRequestHelper
import app.observer.StateConsumer as ErrorConsumer
import app.callbacks6.ResultConsumer

class PlanUpgradePresenterImpl(
    @JvmField val view: PlanContainerListener,
    val settings: UserPreferences,
    val accountRepository: SingleRequestHelper
) : PlanUpgradePresenter {

    /**
     * clear disposes every held subscription but leaves the container usable, so requests made
     * after stop are still tracked.
     */
    val disposables = CompositeDisposable()

    /**
     * This is an unchecked cast. A view that is not a BaseLifecycleFragment makes construction
     * throw ClassCastException.
     */
    init {
        (view as BaseLifecycleFragment<PlanUpgradePresenter>).lifecycleDelegate = this
    }

    override fun start() {
    }

    override fun stop() {
        // Disposing here stops results from in-flight requests being delivered to a stopped view.
        disposables.clear()
    }

    override fun destroy() {
    }

    override fun loadPlan(planNameType: String, refresh: Boolean) {
        var name = planNameType
        // For example, loadPlan("", true) uses settings.planNameType with the refresh endpoint.
        if (name.isEmpty()) {
            name = settings.planNameType
        }
        // refresh only chooses between planUpgradeRefresh and planUpgrade; both go through the
        // same scheduling and consumers.
        val disposable =
            (if (refresh) accountRepository.api.planUpgradeRefresh(name)
            else accountRepository.api.planUpgrade(name)).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(DispatchingCallback(this, 5), CaseDispatchConsumer(this, 8))
        disposables.add(disposable)
    }

    override fun activatePlan(planNameType: String) {
        var name = planNameType
        if (name.isEmpty()) {
            name = settings.planNameType
        }
        val disposable =
            accountRepository.api.planChangeRequest(name)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultConsumer(this, 8), DispatchingConsumer(this, 8))
        disposables.add(disposable)
    }

    override fun cancelPlan(planNameType: String) {
        var name = planNameType
        if (name.isEmpty()) {
            name = settings.planNameType
        }
        // Cancellation uses consumer types from app.observer, unlike the other two calls.
        val disposable =
            accountRepository.api.cancelPlanChangeRequest(name)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(app.observer.DispatchingConsumer(this, 7), ErrorConsumer(this, 4))
        disposables.add(disposable)
    }
}
