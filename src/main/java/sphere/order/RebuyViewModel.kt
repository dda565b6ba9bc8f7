package sphere.order

import account.SphereAccountRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks2.CallbackConsumer
import app.dispatch2.ConsumerDispatcher
import app.insurance.data.SessionStore
import app.mapper.ModelMapper
import app.mapper.ResponseTransformer
import app.profile.api.ProfileApi
import app.sphere.SphereApi
import app.sphere.model.CheckoutDetails
import app.sphere.model.SphereOrderConfirmation
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import com.alsabex.selfcare.v2.sphere.service.model.SphereOrder
import com.alsabex.selfcare.v2.sphere.view.base.exception.RetryException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import notification.RxDispatcher
import java.util.concurrent.TimeUnit

/**
 * View model of the Sphere passport rebuy flow, shared by the order details and processing
 * screens: loads the order and the saved card, places the order and polls it to a final status.
 * The pending order reference lives in [orderPreferences] until the order completes.
 */
class RebuyViewModel(
    @JvmField val orderRepository: SphereApi,
    @JvmField val orderPreferences: SphereAccountRepository,
    val profileApi: ProfileApi,
    /** The saved card: access token is its number, refresh token its icon URL. */
    @JvmField val paymentForm: SessionStore,
    val checkoutRepository: SphereApi
) : BaseViewModel<RebuyViewModel.State>() {

    override val data = MutableLiveData<State>(State.OrderDetails)

    /** Starts with no reference, so the details screen loads the order. */
    val orderLiveData = MutableLiveData(RebuyOrder(""))

    /** State of the payment method view. */
    val stateLiveData = MutableLiveData<Int>()

    @JvmField
    val paymentState: LiveData<PaymentState> = MutableLiveData()

    override fun onRefreshData() {
        profileApi.getProfileInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ConsumerDispatcher(this, 21), RxDispatcher(this, 16))
    }

    fun setState(state: State) {
        data.postValue(state)
    }

    fun setOrder(order: RebuyOrder) {
        orderLiveData.value = order
    }

    /** The order to rebuy: the passport order last stored. */
    fun loadPass(): Observable<List<Any>> =
        Observable.fromCallable { listOf<Any>(RebuyOrder(orderPreferences.getSpherePassportLastOrderId().orEmpty())) }

    /** Drops any earlier pending order, so processing checks out a new one. */
    fun submitRebuyOrder() {
        orderPreferences.setSpherePassportLastOrderId("")
    }

    fun goToProcessing() {
        setState(State.PlacingOrder)
    }

    @Suppress("UNCHECKED_CAST")
    fun placeOrder(response: Any, order: SphereOrder): Observable<SphereOrderConfirmation> =
        SphereOrderMapper(this, order).apply(response) as Observable<SphereOrderConfirmation>

    /** Saves the reference, then polls the status until it is final. */
    @Suppress("UNCHECKED_CAST")
    fun pollOrderStatus(confirmation: SphereOrderConfirmation): Observable<SphereOrder> =
        Observable.just(confirmation)
            .flatMap(ResponseTransformer(this, 5) as Function<SphereOrderConfirmation, Observable<SphereOrder>>)
            .flatMap(ModelMapper(10) as Function<SphereOrder, Observable<SphereOrder>>)
            .retryWhen { errors ->
                errors.flatMap { if (it is RetryException) Observable.timer(3, TimeUnit.SECONDS) else Observable.error(it) }
            }

    fun setPurchaseResponse(order: SphereOrder) {
        CallbackConsumer(this, 19).accept(order)
    }

    class RebuyOrder(val reference: String)

    class PaymentState(@JvmField val icon: String, @JvmField val number: String)

    sealed class State {
        object OrderDetails : State()
        object PlacingOrder : State()
        class Loaded(@JvmField val data: CheckoutDetails) : State()
        class Status(@JvmField val success: Boolean) : State()
    }
}
