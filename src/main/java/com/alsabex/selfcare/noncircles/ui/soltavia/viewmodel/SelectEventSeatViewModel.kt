/*
 * Backs seat selection: each load runs one TicketApi call on the io scheduler and posts its result
 * on the main thread. loadTicketTypes fills ticketTypes, and loadSeatOffer fills seatOffer. Both
 * set uiState to Loading(true) first, to Loading(false) after either outcome, and to Error on
 * failure. releaseSeats, and offerSeats which only calls it, return a Single that is not
 * subscribed, so the caller subscribes and owns its disposal. updateTotal uses only its argument
 * and posts totalAmount.
 */
package com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ticket.TicketApi
import app.eventbooking.ReleaseSeatsRequest
import app.eventbooking.SeatOfferData
import app.eventbooking.TicketType
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response

/** Seat selection: loads a section's ticket types and offered seats, and releases seats held for the user. */
class SelectEventSeatViewModel(private val api: TicketApi, private val application: Application) : ViewModel() {

    @JvmField
    val disposables = CompositeDisposable()

    @JvmField
    val ticketTypes = MutableLiveData<List<TicketType>>()

    @JvmField
    val seatOffer = MutableLiveData<SeatOfferData>()

    @JvmField
    val uiState = MutableLiveData<UiState>()

    /**
     * priceCatId may be null. A null list gives an empty list, and null elements are dropped.
     */
    fun loadTicketTypes(productId: String, priceCatId: String?) {
        uiState.value = UiState.Loading(true)
        disposables.add(api.getTicketTypes(productId, priceCatId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { uiState.value = UiState.Loading(false) }
            .subscribe({ ticketTypes.value = it.orEmpty().filterNotNull() }, { uiState.value = UiState.Error(it.message) }))
    }

    /**
     * Passes quantity and mode through unchanged.
     */
    fun loadSeatOffer(productId: String, priceCatId: String, seatSectionId: String, mode: String, quantity: Int) {
        uiState.value = UiState.Loading(true)
        // An answer without data leaves seatOffer at its last value.
        disposables.add(api.getSeatOffer(productId, priceCatId, seatSectionId, mode, quantity)!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { uiState.value = UiState.Loading(false) }
            .subscribe({ it?.data?.let { data -> seatOffer.value = data } }, { uiState.value = UiState.Error(it.message) }))
    }

    /** Gives back the seats offered to the user so another set can be offered. */
    fun offerSeats(productId: String, seatIds: List<Long>): Single<Response<ResponseBody>> = releaseSeats(productId, seatIds)

    /**
     * The Single is not added to disposables. A null response makes the map throw, and that
     * reaches the subscriber as an error.
     */
    fun releaseSeats(productId: String, seatIds: List<Long>): Single<Response<ResponseBody>> =
        api.releaseSeats(productId, ReleaseSeatsRequest(seatIds))!!
            .map { it!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /** Amount and currency of the tickets picked, fees included. */
    @JvmField
    val totalAmount = MutableLiveData<Pair<Double, String>>()

    /** Recomputes [totalAmount] from the ticket count picked per type. */
    fun updateTotal(counts: Map<TicketType, Int>) {
        // Each type costs its price plus all its fees, times its count, summed as Double. Example:
        // price 20, one fee of 2 and a count of 2 give 44.0.
        val amount = counts.entries.sumOf { (type, count) ->
            (type.price.amount.toDouble() + type.fees.sumOf { it.price.amount.toDouble() }) * count
        }
        // The currency comes from the first type; an empty map posts 0.0 with an empty currency.
        totalAmount.value = Pair(amount, counts.keys.firstOrNull()?.price?.currency.orEmpty())
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Loading and Error share uiState, so observers see them in the order they were posted.
     */
    sealed class UiState {
        data class Loading(val loading: Boolean) : UiState()
        data class Error(val message: String?) : UiState()
    }
}
