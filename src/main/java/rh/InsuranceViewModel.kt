package rh

import app.asset.QuiltDataSource
import app.navigation3.BaseComponent
import app.viewmodel.base.ActionViewModel
import com.alsabex.instrumentation.clevertap.model.Analytics
import instrumentation.Instrumentable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import rx.DisposableUtils

/**
 * Insurance detail page: loads the quilt page through [delegate] and emits its states on
 * [stateChanges] as well as the state LiveData. Every [QuiltDataSource] call goes to [delegate].
 */
class InsuranceViewModel(private val delegate: QuiltDataSource) :
    ActionViewModel<InsuranceViewModel.Action, InsuranceViewModel.State>(), QuiltDataSource by delegate {

    sealed class Action {
        object Load : Action()
    }

    sealed class State {
        object Loading : State()
        object Empty : State()
        class Content(val detail: Detail) : State()
    }

    /** Page widgets drawn on the screen, list rows and the page analytics. */
    class Detail(val components: List<BaseComponent>, val items: List<Any>, override val analytics: Analytics?) : Instrumentable

    private val states = BehaviorSubject.create<State>()

    /** The latest state first, then every new one. */
    fun stateChanges(): Observable<State> = states

    override fun performLoad(force: Action?) {
        if (force !is Action.Load) return
        val forced = (state.value as? UiState.Loading)?.isForced == true
        DisposableUtils.add(disposables, delegate.fetchPage(PAGE, forced)
            .map<State> { result ->
                if (result is QuiltDataSource.QuiltResult.Success) {
                    State.Content(Detail(result.response.pageWidgets, result.response.widgetList, result.response.analytics))
                } else State.Empty
            }
            .startWith(State.Loading)
            .onErrorReturn { State.Empty }
            .subscribe { states.onNext(it); postResult(it) })
    }

    override fun onCleared() {
        super.onCleared()
        delegate.onCleared()
    }

    /** Loads the page again for [source]; [force] skips the cached page. */
    fun refresh(force: Boolean, source: insurance.InsuranceRequest.Source) = load(force, Action.Load)

    companion object {
        /** The quilt page of the insurance detail. */
        const val PAGE = "insurance-detail"
    }
}
