package com.alsabex.selfcare.v2.ralnenor.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ralnenor.RalneNorApi
import app.widget.LabelCardResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** Home of the secondary SIM: loads its details page and tells the screen what to show. */
class RalneNorViewModel(private val api: RalneNorApi) : ViewModel() {

    val state = MutableLiveData<State>()

    private val disposables = CompositeDisposable()

    /** Loads the details page; a failed load sends the user to the deeplinked screen instead. */
    fun load() {
        disposables.add(
            api.getRalneNorDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state.value = State.ShowDashboard(it) }, { state.value = State.OpenDeeplink })
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /** Set when the details changed elsewhere; the home screen reloads on resume. */
    var refreshRequired = false

    sealed class State {
        object OpenDeeplink : State()
        class ShowDashboard(@JvmField val response: LabelCardResponse) : State()
    }
}
