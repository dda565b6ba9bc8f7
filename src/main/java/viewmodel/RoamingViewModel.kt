/*
 * Each load fetches the roaming page and handles the result on the main thread. Success posts idle
 * and emits a Loaded state, while any other result or a stream error posts an error.
 */
package viewmodel

import app.asset.QuiltDataSource
import app.quilt2.SanitizedQuiltResponse
import app.viewmodel.base.ActionViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

/**
 * Roaming screen: loads the roaming quilt page; each loaded page reaches the screen through
 * [observeState].
 */
class RoamingViewModel(private val dataSource: QuiltDataSource) :
    ActionViewModel<Unit, RoamingViewModel.State>(), QuiltDataSource by dataSource {

    /**
     * A PublishSubject replays nothing, so a page loaded before the screen subscribes never
     * reaches it.
     */
    private val states = PublishSubject.create<State>()

    fun observeState(): Observable<State> = states

    override fun performLoad(force: Unit?) {
        disposables += dataSource.fetchPage("dashboard-roaming", true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result is QuiltDataSource.QuiltResult.Success) {
                    postIdle()
                    states.onNext(State.Loaded(result.response))
                } else {
                    // The error message is the string form of the result that was not a success.
                    postError(Throwable(result.toString()))
                }
            }, { postError(it) })
    }

    override fun onCleared() {
        super.onCleared()
        // The data source is cleared after the base class.
        dataSource.onCleared()
    }

    sealed class State {
        class Loaded(val response: SanitizedQuiltResponse) : State()
    }
}
