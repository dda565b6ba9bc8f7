package com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ticket.TicketApi
import app.eventbooking.EventDetails.ShowTiming
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** Loads the show timings of one event for the timing selection screen. */
class EventTimingViewModel(private val api: TicketApi, private val application: Application) : ViewModel() {

    val disposables = CompositeDisposable()

    /** The event's show timings, posted once loaded. */
    val timings = MutableLiveData<List<ShowTiming>>()

    /** True while the timings are loading (the screen's progress observer reads it). */
    val error = MutableLiveData<Boolean>()

    /** Error events, each shown as a dialog. */
    val events = MutableLiveData<State>()

    fun loadEvent(eventId: String) {
        error.value = true
        disposables.add(api.getEventTimings(eventId)!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { error.value = false }
            .subscribe({ timings.value = it?.timings.orEmpty() }, { events.value = State.Error(it.message) }))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    sealed class State {
        data class Error(val message: String?) : State()
    }
}
