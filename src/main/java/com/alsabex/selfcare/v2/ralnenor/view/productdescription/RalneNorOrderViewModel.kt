/*
 * Loads and places a secondary SIM order. onRefreshData branches on actionStatus. In loading, it
 * fetches the user's pre-hook data and keeps the slots, plan id and address. In ordering, it
 * builds an OrderRequest from those kept fields and sends it with the device id. Each success
 * posts an Event through onDataLoaded and then sets viewState, and both branches pass errors to
 * the same ResultConsumer2.
 */
package com.alsabex.selfcare.v2.ralnenor.view.productdescription

import androidx.lifecycle.MutableLiveData
import analytics2.RalneNorTracker
import app.delivery.model.CheckoutState
import app.delivery.model.OrderRequest
import app.ralnenor.RalneNorApi
import app.session.DeviceIdProvider
import app.session.UserSession
import app.sphere.model.DeliverySlot
import app.sphere.model.ResidentialAddress
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import com.alsabex.selfcare.v2.ralnenor.services.model.RalneNorProduct
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Order screen of a secondary SIM: a refresh loads the checkout data (pre-hook), or places the
 * order when [actionStatus] is [ActionStatus.ordering].
 */
class RalneNorOrderViewModel(
    private val api: RalneNorApi,
    private val userSession: UserSession,
    private val deviceIdProvider: DeviceIdProvider
) : BaseViewModel<RalneNorOrderViewModel.Event>() {

    override val data = MutableLiveData<Event>()

    /** What the screen shows; Content once the checkout is loaded, Navigate once the order is placed. */
    val viewState = MutableLiveData<ViewState>()

    /**
     * This is a plain public field for Java callers. It decides which request the next refresh
     * makes, so it must be ordering before the refresh that places the order.
     */
    @JvmField
    var actionStatus = ActionStatus.loading

    /**
     * These three are filled by the loading branch and read by the ordering branch. Until a load
     * succeeds they stay null, and an order then carries no slot, plan or address.
     */
    @JvmField var deliverySlots: List<DeliverySlot>? = null
    var selectedPlanId: String? = null
    var residentialAddress: ResidentialAddress? = null

    override fun onRefreshData() {
        if (actionStatus == ActionStatus.ordering) {
            val slot = deliverySlots?.firstOrNull()
            // Only the first slot is ordered, copied field by field; an empty or null slot list
            // gives a null slot.
            val orderSlot = slot?.let { OrderRequest.DeliverySlot(it.id, it.date, it.time, it.fee, it.slotLabel) }
            val order = OrderRequest.Order(selectedPlanId, userSession.getUserId(), orderSlot, residentialAddress)
            // The request runs on the io scheduler, and results come back on the main thread,
            // where setting LiveData.value is allowed.
            disposables.add(
                api.createRalneNorOrder(OrderRequest(order), deviceIdProvider.getDeviceId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onDataLoaded(Event.Done)
                        viewState.value = ViewState.Navigate
                    }, app.mapper.ResultConsumer2(this, 12))
            )
        } else {
            disposables.add(
                api.getPreHookOrderData(userSession.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        deliverySlots = result.deliverySlots
                        selectedPlanId = result.selectedPlanid
                        residentialAddress = result.user?.address
                        // The SIM is delivered to the customer's address; the pre-hook's button orders it.
                        onDataLoaded(Event.CheckoutLoaded(result))
                        // Content wraps the stored address, so the screen shows the same address
                        // the order will send.
                        viewState.value = ViewState.Content(RalneNorProduct(RalneNorProduct.Delivery(residentialAddress), result.popupButton))
                    }, app.mapper.ResultConsumer2(this, 12))
            )
        }
    }

    enum class ActionStatus { loading, ordering }

    sealed class Event {
        class CheckoutLoaded(@JvmField val checkout: CheckoutState) : Event()
        object Done : Event()
    }

    sealed class ViewState {
        class Content(@JvmField val data: RalneNorProduct) : ViewState()
        object Navigate : ViewState()
    }
}
