package app.sphere.order

import androidx.lifecycle.LiveData
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.insurance.InsurancePurchaseRequest
import app.insurance.data.SecurePrefs
import app.insurance.repo.InsuranceRepository
import insurance.EventSink
import io.reactivex.Single
import okhttp3.ResponseBody
import org.koin.java.KoinJavaComponent
import payment.PaymentResponse
import androidx.lifecycle.MutableLiveData
import app.observer.DispatchingConsumer
import app.flags3.LoginFlags
import app.insurance.data.SessionStore
import app.login.network.LoginApi
import app.callbacks3.CaseDispatchConsumer
import app.profile.api.ProfileApi
import app.session.UserSession
import app.sphere.SphereApi
import app.sphere.model.SphereCheckOutRequest
import app.sphere.model.SpherePreHook
import rx.DisposableUtils
import com.alsabex.selfcare.dashboard.telco.repo.network.DashboardResponseMapper
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import com.alsabex.selfcare.v2.sphere.service.model.User
import io.reactivex.android.schedulers.AndroidSchedulers

class SphereOrderViewModel(
    val orderService: SphereApi,
    val userRepository: ProfileApi,
    val dashboardRepository: SessionStore,
    val paymentRepository: UserSession,
    val analyticsTracker: LoginApi,
    val configProvider: LoginFlags
) : BaseViewModel<SphereOrderViewModel.OrderState>() {

    class PaymentCard(@JvmField val label: String?, @JvmField val cardNumber: String) {

        /** The insured person's name and NRIC, as stored for the signed-in user. */
        val name: String get() = KoinJavaComponent.get(SecurePrefs::class.java).fullName

        val nric: String get() = KoinJavaComponent.get(SecurePrefs::class.java).getDecrypted("customer_identification")

        /** This card with the saved default method's icon and masked number, where the response has them. */
        fun setDefaultPaymentMethod(response: PaymentResponse): PaymentCard {
            val card = response.data()?.card()
            val number = card?.lastFourDigits()?.let { "xxxx xxxx xxxx $it" } ?: cardNumber
            return PaymentCard(card?.iconUrl() ?: label, number)
        }
    }

    sealed class OrderState {
        object OrderIdle : OrderState()
        class OrderProgress(@JvmField val isInProgress: Boolean) : OrderState()
        class OrderLoaded(@JvmField val order: SpherePreHook?) : OrderState()
    }

    var orderId: String? = null

    override fun onRefreshData() {
        // Without an orderId nothing is requested, and the state is left unchanged.
        val localOrderId = orderId ?: return
        setLoadingState(false)
        // Kept in the shared disposables so the request can be disposed along with the others.
        DisposableUtils.add(disposables, orderService
            .checkout(listOf(SphereCheckOutRequest(localOrderId, 1)))
            .flatMap(DashboardResponseMapper(this, 1) as io.reactivex.functions.Function<Any?, io.reactivex.Observable<Any>>)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CaseDispatchConsumer(this, 15), DispatchingConsumer(this, 15))
        )
    }

    val orderStateData = MutableLiveData<OrderState>()
    /**
     * Built once at construction from the tokens held at that moment; later store changes are not
     * reflected. A null accessToken becomes an empty label.
     */
    val state: MutableLiveData<PaymentCard> = MutableLiveData(with(dashboardRepository) {
        PaymentCard(
            getAccessToken().orEmpty(),
            getRefreshToken().orEmpty()
        )
    })

    var user: User? = null

    /**
     * The base class gets orderStateData here, not state; state only carries the payment card.
     */
    override val data: MutableLiveData<OrderState> get() {
        return orderStateData
    }

    /** The coverage text of the insurance being bought, shown on the order details. */
    val mutableState = MutableLiveData<String>()

    /** The insurance flow's events, shared by its screens. */
    val analytics: EventSink by KoinJavaComponent.inject(EventSink::class.java)

    /** Screens the flow asks its host to push next, their arguments already set. */
    val nextScreen = MutableLiveData<Fragment>()

    /** True once a payment card is known, so the purchase can be confirmed. */
    fun canProceed(): Boolean = state.value?.cardNumber?.isNotEmpty() == true

    /** Buys the insurance plan [planId] of [partnerId] and [typeId], ordered through [channel]. */
    fun purchaseInsurance(planId: String, partnerId: String, typeId: String, channel: String): Single<ResponseBody> =
        KoinJavaComponent.get(InsuranceRepository::class.java).api
            .purchaseInsurance(InsurancePurchaseRequest(planId, partnerId, typeId, channel))

    /** What the purchase report says: the product bought and the card it was paid with. */
    fun getAnalyticsData(): Map<String, String?> =
        mapOf("Product Id" to orderId, "Payment Method" to state.value?.cardNumber)

    /** Asks the host to push [fragment] with [bundle] as its arguments. */
    fun addToBackStack(fragment: Fragment, bundle: Bundle? = null) {
        fragment.arguments = bundle
        nextScreen.value = fragment
    }
}
