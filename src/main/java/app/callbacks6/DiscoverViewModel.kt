package app.callbacks6

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.rx.mappers.ArticleRepository
import app.discover.DiscoverUiState as DiscoverState

class DiscoverViewModel(
        val repository: ArticleRepository
) : ViewModel() {
    val disposables = io.reactivex.disposables.CompositeDisposable()

    @JvmField val state: MutableLiveData<DiscoverState> = MutableLiveData()

    @JvmField val errors: MutableLiveData<Pair<String, Throwable?>> = MutableLiveData()

    /**
     * onCleared runs once, when the owner is finished for good, so it is the last point for
     * teardown.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /** Shows a loaded weekly pack dashboard. */
    fun onWeeklyPackDashboardLoaded(dashboard: DiscoverState) {
        state.value = dashboard
    }

    /** Reports a failed weekly pack dashboard load, tagged with the request it came from. */
    fun onWeeklyPackDashboardError(error: Throwable) {
        errors.value = Pair("weekly_pack_dashboard", error)
    }
}
