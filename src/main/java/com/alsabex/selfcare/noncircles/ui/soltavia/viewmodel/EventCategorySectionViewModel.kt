package com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ticket.TicketApi
import app.eventbooking.EventSections
import app.eventbooking.TicketType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** Loads an event product's seat categories and sections, then its ticket types once a section is picked. */
class EventCategorySectionViewModel(private val api: TicketApi, private val application: Application) : ViewModel() {

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()

    val eventSections = MutableLiveData<EventSections>()

    val viewState = MutableLiveData<ViewState>()

    /** How the product's seats are offered, from its seat map. */
    val seatModeState = MutableLiveData<SeatModeState>()

    /** True once the ticket types arrived after Next; the screen moves on and sets it back. */
    val ticketTypesReady = MutableLiveData(false)

    fun loadEventSections(productId: String) {
        loading.value = true
        disposables.add(api.getSeatMapOverview(productId)!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.value = false }
            .subscribe({ it?.let { map -> eventSections.value = EventSections(map.imageUrl, map)
                seatModeState.value = SeatModeState(map.seatMode) } },
                { viewState.value = ViewState.Error(it.message) }))
    }

    /** Fetches the ticket types of the product; the screen moves on when they arrive. */
    fun addItemToCart(productId: String) {
        loading.value = true
        disposables.add(api.getTicketTypes(productId, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.value = false }
            .subscribe({ viewState.value = ViewState.TicketTypesLoaded(it.orEmpty().filterNotNull())
                ticketTypesReady.value = true },
                { viewState.value = ViewState.Error(it.message) }))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    data class SeatModeState(val seatMode: String?)

    sealed class ViewState {
        data class Error(val message: String?) : ViewState()
        data class TicketTypesLoaded(val ticketTypes: List<TicketType>) : ViewState()
    }
}
