package app.sphere.order

import androidx.lifecycle.LiveData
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

    class PaymentCard(val label: String?, val cardNumber: String)

    sealed class OrderState {
        object OrderIdle : OrderState()
        class OrderProgress(val isInProgress: Boolean) : OrderState()
        class OrderLoaded(val order: SpherePreHook?) : OrderState()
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
            .subscribe(DispatchingConsumer(this, 15), CaseDispatchConsumer(this, 15))
        )
    }

    val data2 = MutableLiveData<OrderState>()
    /**
     * Built once at construction from the tokens held at that moment; later store changes are not
     * reflected. A null accessToken becomes an empty label.
     */
    val state: LiveData<PaymentCard> = MutableLiveData(with(dashboardRepository) {
        PaymentCard(
            getAccessToken().orEmpty(),
            getRefreshToken().orEmpty()
        )
    })

    var user: User? = null

    /**
     * The base class gets data2 here, not state; state only carries the payment card.
     */
    override val data: MutableLiveData<OrderState> get() {
        return data2
    }
}
