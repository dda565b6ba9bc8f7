package b8

import io.reactivex.disposables.CompositeDisposable
import y7.DashboardDoneCallback

/** Loads the dashboard and hands the result to a [DashboardDoneCallback]. */
interface DashboardSidekick {
    /** The request's subscription is added to [compositeDisposable], so its owner can cancel it. */
    fun getDashboardData(dashboardDoneCallback: DashboardDoneCallback, compositeDisposable: CompositeDisposable)
}
