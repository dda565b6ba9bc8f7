/*
 * Holds the dashboard screen's state: the dashboard, the shown card with its CVV, and a countdown
 * timer for that CVV. Requests run as Rx streams subscribed on the io scheduler and delivered on
 * the main thread, and each subscription is added to the inherited disposables with errors sent to
 * onError. A refresh fetches the dashboard and, when no session token is stored, also sends a
 * login action whose endpoint a flag selects. Account deletion and checkout both end by running a
 * refresh again.
 */
package app.dashboard2

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import com.alsabex.selfcare.v2.sphere.service.model.Card
import com.alsabex.selfcare.v2.sphere.service.model.Dashboard

import app.login.network.LoginApi
import app.session.UserSession
import app.sphere.SphereApi
import app.sphere.model.UserActionRequest
import app.sphere.model.SphereCheckOutRequest
import account.SphereAccountRepository
import app.flags3.LoginFlags
import auth.LoginActionRequest
import app.purchase.PurchaseViewModel
import app.usecase.CardService
import app.usecase.DashboardService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import user.SphereConfig

class DashboardViewModel(
    @JvmField val sphereRepository: SphereApi,
    @JvmField val userProvider: UserSession,
    @JvmField val dashboardRepository: SphereAccountRepository,
    private val cardRepository: LoginApi,
    val userSettings: SphereConfig,
    private val accountProvider: LoginFlags
) : BaseViewModel<Dashboard>() {
    val dashboardLiveData: MutableLiveData<Dashboard> = MutableLiveData()
    val cardLiveData: MutableLiveData<Card> = MutableLiveData()
    @JvmField val listLiveData: LiveData<PurchaseViewModel> = MutableLiveData()
    /** Whether the transactions sheet is collapsed (true) or expanded, as the screen reports it. */
    val sheetCollapsed: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * The same LiveData object as dashboardLiveData, so the base class and the screen observe one
     * source.
     */
    override val data = dashboardLiveData
    /**
     * Both services hold the same repository and session; the methods below reach through them to
     * sphereService and userSession.
     */
    private var dashboardService: DashboardService =
        DashboardService(sphereRepository, userProvider)
    private val cardService: CardService = CardService(sphereRepository, userProvider)
    /**
     * CardCountdownTimer sets this to null when it finishes, and onCleared cancels whatever is
     * left.
     */
    var timer: CountDownTimer? = null
    private var cvvDisposable: Disposable? = null

    /**
     * Stops a running countdown so it no longer writes into cardLiveData after the view model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
    }

    override fun onRefreshData() {
        // Fetches the current user's dashboard and hands the response's data field to
        // StateConsumer with this view model.
        disposables += dashboardService.sphereService.getDashboard(dashboardService.userSession.getUserId())
            .map { it.data }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .delaySubscription(0, TimeUnit.SECONDS)
            .subscribe(app.observer.StateConsumer(this, 12),
                { onError(it) })
        // The login action starts alongside the dashboard fetch, not after it, and only while the
        // stored session token is empty.
        if (userSettings.getSessionToken().isEmpty()) {
            // With the v4 flag the request is sent alone; otherwise the user id goes with it.
            disposables += (if (accountProvider.isLoginV4Enabled) {
                cardRepository.loginAction(LoginActionRequest())
            } else {
                cardRepository.loginActionWithCaptcha(userProvider.getUserId(), LoginActionRequest())
            })!!.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                onLoginSuccess(it)
            }, { onError(it) })
        }
    }

    private fun onLoginSuccess(loginResponse: Any?) {
    }

    /** Asks the service to delete the Sphere account, then reloads the dashboard to show it. */
    fun deleteAccount() {
        // On success the whole refresh runs again, including the possible login action.
        disposables += sphereRepository.performUserAction(userProvider.getUserId(), UserActionRequest("delete_account"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onRefreshData() }, { onError(it) })
    }

    fun loadCardDetails() {
        // Runs only when a card is shown and holds no CVV yet, so calls while a CVV is present
        // send nothing.
        if (cardLiveData.value?.cvvDetails == null && cardLiveData.value != null) {
            // Disposes a pending CVV request, if any, before starting the CVV request.
            cvvDisposable?.let { disposables.remove(it) }
            // Request parameters; the card id is required
            val params = LinkedHashMap<String, Any>()
            params["id"] = cardLiveData.value!!.id
            // A null card id stops here with IllegalArgumentException before any request is made.
            require(params["id"] != null) { "param id was required but not found" }
            // The response replaces the whole card in cardLiveData.
            val request = cardService.sphereService.getCardCvv(cardService.userSession.getUserId(), params["id"] as String)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cardLiveData.value = it },
                    { onError(it) })
            // Kept apart from disposables so the next call can remove exactly this request.
            cvvDisposable = request
            disposables += request
        }
    }

    /**
     * Checks out the dashboard's product (one unit), keeps the returned cart id as the last
     * passport order and reloads the dashboard.
     */
    fun placeOrder() {
        // Without a loaded dashboard or a product id, nothing is ordered.
        val productId = dashboardLiveData.value?.productId ?: return
        disposables += sphereRepository.checkout(listOf(SphereCheckOutRequest(productId, 1)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The cart id is saved before the refresh starts.
                dashboardRepository.setSpherePassportLastOrderId(it.cartId)
                onRefreshData()
            }, { onError(it) })
    }

    /** A dashboard answer arrived: it is shown and the refresh ends. */
    fun onDashboardLoaded(dashboard: Dashboard) {
        onDataLoaded(dashboard)
    }

    /** The shown card's type (physical or virtual), as the dashboard screen reports it. */
    var cardType: com.alsabex.selfcare.v2.sphere.instrumentation.CardType? = null
}
