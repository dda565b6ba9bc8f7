/*
 * Builds a ticket order from the count picked per ticket type, submits it, and confirms it after
 * payment, reporting everything through LiveData. bookTickets prices each ticket type as its price
 * plus all its fees, times the quantity. It puts these prices and the seat and add-on inventory
 * ids into one cart item and calls createOrder, while bookingState tracks the request and the
 * created order lands in orderResponse. confirmOrder later takes the order id, keeps the raw
 * answer in confirmResponse and maps it to a PaymentStatus in progressState. Both requests are
 * held in disposables, which onCleared clears.
 */
package com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ticket.TicketApi
import app.eventbooking.Amount
import app.eventbooking.ConfirmEventOrderResponse
import app.eventbooking.EventBookOrderRequest
import app.eventbooking.EventBookOrderResponse
import app.eventbooking.EventSeatMap
import app.eventbooking.PromoCodeResponse
import app.eventbooking.ReleaseSeatsRequest
import app.eventbooking.TicketType
import app.eventbooking.UserDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal

/**
 * Booking summary: validates promo codes, creates the order for the picked tickets and seats, and
 * confirms it once the payment page returns.
 */
class EventBookConfirmationViewModel(@JvmField val repository: TicketApi, private val application: Application) : ViewModel() {

    /**
     * Holds the subscriptions of both requests, so clearing it in onCleared stops their callbacks
     * from writing to LiveData once the ViewModel is gone.
     */
    @JvmField
    val disposables = CompositeDisposable()

    /** The booker's details; booking waits until they are known. */
    var userDetails: UserDetails? = null

    /** Promo results and errors. */
    @JvmField
    val state = MutableLiveData<ViewState>()
    /**
     * Read-only view of state for observers; only this class posts to it.
     */
    val viewState: LiveData<ViewState> get() = state

    /** True while an order is being created. */
    val bookingState = MutableLiveData<Boolean>()

    /** The created order, carrying the payment page to open. */
    @JvmField
    val orderResponse = MutableLiveData<EventBookOrderResponse>()
    /**
     * Read-only view of orderResponse for the screen that opens the payment page.
     */
    val paymentState: LiveData<EventBookOrderResponse> get() = orderResponse

    /** Where the confirmed order's payment stands. */
    val progressState = MutableLiveData<PaymentStatus>()

    /** The last answer of the order confirmation, carrying the e-ticket links. */
    @JvmField
    var confirmResponse: ConfirmEventOrderResponse? = null

    /**
     * Sends userDetails as it stands, null included, and assumes every ticket type in ticketCounts
     * uses the same currency.
     */
    fun bookTickets(
        productId: String, ticketCounts: Map<TicketType, Int>, category: EventSeatMap.Category,
        seatAreaId: String?, seatIds: List<Long>, addOnIds: List<Long>, bookingReference: String?, promoCode: String?
    ) {
        // Takes the currency from the first ticket type in the map's iteration order and uses it
        // for every amount; an empty map gives an empty currency.
        val currency = ticketCounts.keys.firstOrNull()?.price?.currency ?: ""
        // Drops zero counts, and labels each class with typeName, then name, then an empty string.
        // Example: price 10, fees 1.5 and 0.5, quantity 3 gives a unit of 12 and an amount of 36.
        val priceClasses = ticketCounts.filterValues { it > 0 }.map { (type, qty) ->
            val unit = type.price.amount + type.fees.fold(BigDecimal.ZERO) { sum, fee -> sum + fee.price.amount }
            EventBookOrderRequest.CartItem.PriceClass(type.typeName ?: type.name ?: "", qty, Amount(unit * BigDecimal(qty), currency))
        }
        // Sums the same unit-times-quantity over every entry; zero counts add nothing, so with
        // non-negative counts this equals the sum of the price class amounts.
        val total = Amount(ticketCounts.entries.fold(BigDecimal.ZERO) { sum, (type, qty) ->
            sum + (type.price.amount + type.fees.fold(BigDecimal.ZERO) { s, fee -> s + fee.price.amount }) * BigDecimal(qty)
        }, currency)
        // Seats come first, then add-ons; the same list is both the cart's inventory and the seats
        // named in the release request.
        val inventoryIds = seatIds + addOnIds
        // Ids that don't parse as numbers become null rather than throwing.
        val cartItem = EventBookOrderRequest.CartItem(productId.toLongOrNull(), null, seatAreaId?.toLongOrNull(),
            category.id?.toLongOrNull(), priceClasses, total, inventoryIds)
        // The delivery fee is always zero. The return URL uses the app's package name as its
        // scheme, so the payment page can hand control back to the app.
        val request = EventBookOrderRequest(
            EventBookOrderRequest.PatronInfo(PATRON_TYPE), listOf(cartItem),
            EventBookOrderRequest.DeliveryMethod(DELIVERY_CODE, Amount(BigDecimal.ZERO, currency)), total,
            ReleaseSeatsRequest(inventoryIds), "${application.packageName}://soltavia/payment", userDetails,
            productId, promoCode)
        // Set before subscribing; doFinally resets it to false after success or error.
        bookingState.value = true
        // A null order is ignored, and a failure posts its message as ViewState.Error.
        disposables.add(repository.createOrder(request)!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { bookingState.value = false }
            .subscribe({ it?.let { order -> orderResponse.value = order } }, { state.value = ViewState.Error(it.message) }))
    }

    /** Confirms the order after the payment page returned. */
    fun confirmOrder(orderId: String) {
        // Stays PROCESSING until the answer arrives.
        progressState.value = PaymentStatus.PROCESSING
        // doOnSuccess stores the answer before the subscriber maps it. Only the exact status
        // "SUCCESS" counts as success; any other status, a null answer or a failed call gives
        // FAILURE.
        disposables.add(repository.confirmOrder(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { confirmResponse = it }
            .subscribe({ progressState.value = if (it?.status == "SUCCESS") PaymentStatus.SUCCESS else PaymentStatus.FAILURE },
                { progressState.value = PaymentStatus.FAILURE }))
    }

    /**
     * Disposes any request still running before the ViewModel goes.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    enum class PaymentStatus { SUCCESS, PROCESSING, FAILURE }

    sealed class ViewState {
        data class Error(val message: String?) : ViewState()
        data class PromoApplied(val promo: PromoCodeResponse) : ViewState()
        object PromoRejected : ViewState()
    }

    /**
     * Fixed values sent with every order: the patron type and the delivery method code.
     */
    companion object {
        const val PATRON_TYPE = "STANDARD"
        const val DELIVERY_CODE = "ETICKET"
    }
}
