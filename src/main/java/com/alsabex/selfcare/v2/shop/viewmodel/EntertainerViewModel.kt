/*
 * Loads shop products for a SKU and places orders for them. Results, progress and failures go out
 * through LiveData fields and Rx subjects that the screen observes. Every request is added to one
 * CompositeDisposable, which onCleared disposes. The stored feature flag picks the order endpoint
 * in buyProducts. handlePaymentStatus reads the same flag to read the response either as a popup
 * for popupSubject or as an order reference that starts a delayed payment-status request ending in
 * paymentResult. Each path shows progress on subscribe and hides it on completion or error, and
 * errors set showError to true.
 */
package com.alsabex.selfcare.v2.shop.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import appcontext.AppContextHolder
import com.alsabex.api.model.common.Action
import featureflags.Category
import featureflags.CategoryInvocationHandler
import featureflags.FeatureFlags
import featureflags.SharedPreferencesStore
import filter.ResponseFilter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import app.mapper.ModelMapper2
import offersviewmodel.PaymentStatusFunction
import app.order.OrderResponse
import app.insurance.data.UserPreferences
import rxschedulers.SchedulersRetry
import rxsubscribe.subscribeOnMain
import io.reactivex.rxkotlin.plusAssign
import app.sphere.api.ShopApiHolder
import app.shop.models.BuyEntertainerResponse
import app.shop.models.EntertainerPaymentResponse
import app.shop.models.EntertainerResponse
import app.shop.BuyEntertainerRequest

class EntertainerViewModel(val repository: ShopApiHolder, val prefs: UserPreferences) : ViewModel(){

    /**
     * Posted by getProducts with the response from whichever endpoint paymentV2 chose.
     */
    val products = MutableLiveData<EntertainerResponse>()

    val paymentState = MutableLiveData<BuyEntertainerResponse>()
    /**
     * Set only by handlePaymentStatus, and only when the status stream yields an
     * EntertainerPaymentResponse.
     */
    val paymentResult = MutableLiveData<EntertainerPaymentResponse>()

    /**
     * Also holds the nested status request started by handlePaymentStatus, so onCleared stops it
     * along with the others.
     */
    private val disposables = CompositeDisposable()

    /**
     * Holds View.VISIBLE or View.GONE. It is mostly set with postValue from Rx callbacks, but the
     * payment-result branch sets value directly.
     */
    @JvmField val progressVisibility = MutableLiveData<Int>()
    /** [progressVisibility] under the Java callbacks' name. */
    @JvmField val loaderVisibility: MutableLiveData<Int> = progressVisibility
    /**
     * Only ever set to true, on any request error; nothing here resets it.
     */
    val showError = MutableLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()

        disposables.dispose()

    }

    /**
     * Emits the current time in millis when a v2 popup arrives or a payment result is set.
     */
    val timestampSubject : PublishSubject<Long> = PublishSubject.create<Long>()

    init {
        // Instance is created but not kept.
        MutableLiveData<Any>()
    }

    /**
     * Receives the popup carried by an order-v2 response.
     */
    val popupSubject : PublishSubject<Action.Popup> = PublishSubject.create<Action.Popup>()
    val errorSubject : PublishSubject<Throwable> = PublishSubject.create<Throwable>()
    /** Popup models the dashboard shows for entertainment purchases. */
    val popupModelEvents : PublishSubject<com.alsabex.api.model.account.PopupModel> = PublishSubject.create()

    // Feature flags are backed by a proxy reading the category's shared preferences.
    private val featureFlags: FeatureFlags = run {
        // The proxy needs the interface's @Category to pick its preferences store; require makes
        // construction throw IllegalArgumentException if it is missing or FeatureFlags is not an
        // interface.
        val category = FeatureFlags::class.java.getAnnotation(Category::class.java)
        require(FeatureFlags::class.java.isInterface && category != null) {
            "Class ${FeatureFlags::class.java} is not an interface or lacks @Category annotation"
        }
        // Each call on the returned FeatureFlags is routed to CategoryInvocationHandler, built
        // with the category's SharedPreferencesStore and the interface's simple name.
        Proxy.newProxyInstance(
            AppContextHolder.context.classLoader,
            arrayOf(FeatureFlags::class.java),
            CategoryInvocationHandler(
                SharedPreferencesStore(AppContextHolder.context, category),
                FeatureFlags::class.java.simpleName
            )
        ) as FeatureFlags
    }

    /**
     * With paymentV2, the variant endpoint's result is mapped by ModelMapper2.planMapper and then
     * cast, so a mapped value that is not an EntertainerResponse reaches the error handler.
     * Otherwise getProduct is used as is. Both then pass ResponseFilter.responseFilter, so a
     * filtered-out response posts nothing to products, and completion hides progress.
     */
    fun getProducts(sku: String, paymentV2: Boolean) {
        disposables.plusAssign(
            if (paymentV2) {
                SchedulersRetry.applyObservableSchedulersRetry(
                    0L,
                    repository.api
                        .getMobileProductVariant(sku)
                        .map(ModelMapper2.planMapper).cast(EntertainerResponse::class.java),
                    "shopApi.getProducts2(sku\u2026rvableSchedulersRetry(0))"
                )
            } else {
                SchedulersRetry.applyObservableSchedulersRetry(
                    0L,
                    repository.api
                        .getProduct(sku),
                    "shopApi.getProducts(code\u2026rvableSchedulersRetry(0))"
                )
            }
                .filter(ResponseFilter.responseFilter)
                .doOnSubscribe { progressVisibility.postValue(View.VISIBLE) }
                .doOnComplete { progressVisibility.postValue(View.GONE) }
                .subscribe(
                    { it ->
                        progressVisibility.postValue(View.GONE)
                        products.postValue(it)
                    },
                    { t ->
                        progressVisibility.postValue(View.GONE)
                        showError.postValue(true)
                    })
        )
    }


    /**
     * The shop-order-v2 flag chooses createOrder or placeOrder for the SKU wrapped in
     * BuyEntertainerRequest. Each response goes to handlePaymentStatus, which must read the same
     * flag to cast it as the matching type.
     */
    fun buyProducts(sku: String) {
        disposables.plusAssign(
            if (featureFlags.isShopOrderV2Enabled()) {
                SchedulersRetry.applyObservableSchedulersRetry(
                    0L,
                    repository.api
                        .createOrder(BuyEntertainerRequest(sku)),
                    "shopApi.buyProductsV2(Bu\u2026rvableSchedulersRetry(0))"
                )
            } else {
                SchedulersRetry.applyObservableSchedulersRetry(
                    0L,
                    repository.api
                        .placeOrder(BuyEntertainerRequest(sku)),
                    "shopApi.buyProducts(BuyE\u2026rvableSchedulersRetry(0))"
                )
            }
                .doOnSubscribe { progressVisibility.postValue(View.VISIBLE) }
                .doOnComplete { progressVisibility.postValue(View.GONE) }
                .subscribe(
                    { handlePaymentStatus(this, it) }
                    ,
                    { t ->
                        progressVisibility.postValue(View.GONE)
                        showError.postValue(true)
                    }
                )
        )
    }

    /**
     * With the v2 flag on, body is read as a PaymentPopupResponse; with it off, as a
     * BuyEntertainerResponse. A body of any other type, or a null orderRef, is ignored here,
     * leaving progress to the caller's doOnComplete.
     */
    fun handlePaymentStatus(viewModel: EntertainerViewModel, body: Any?) {
        if (viewModel.featureFlags.isShopOrderV2Enabled()) {
            val receivedPopup: OrderResponse.PaymentPopupResponse? =
                body as? OrderResponse.PaymentPopupResponse

            if (receivedPopup != null) {
                viewModel.popupSubject.onNext(receivedPopup.popup)
                viewModel.timestampSubject.onNext(System.currentTimeMillis())
            }
        } else {
            val receivedRef: BuyEntertainerResponse? =
                (body as? BuyEntertainerResponse)

            if (receivedRef != null) {
                val ref = receivedRef.orderRef
                if (ref != null) {
                    // delaySubscription postpones the getPaymentStatus call by 3 seconds, and
                    // concatMap runs PaymentStatusFunction(viewModel, ref) on each status response
                    // in order. doOnSubscribe sits below the delay, so progress shows from the
                    // start of the wait.
                    viewModel.disposables.plusAssign(
                        SchedulersRetry.applyObservableSchedulersRetry(
                            0L,
                            viewModel.repository.api
                                .getPaymentStatus(ref),
                            "shopApi.getPaymentStatus\u2026rvableSchedulersRetry(0))"
                        )
                            .concatMap(PaymentStatusFunction(viewModel, ref))
                            .delaySubscription(3, TimeUnit.SECONDS)
                            .doOnSubscribe { viewModel.progressVisibility.postValue(View.VISIBLE) }
                            .doOnComplete { progressVisibility.postValue(View.GONE) }
                            .subscribeOnMain({
                                // Other item types are skipped, so progress stays visible until
                                // completion or error.
                                val response = it as? EntertainerPaymentResponse
                                if (response != null) {
                                    // Set synchronously rather than posted, so paymentResult
                                    // already holds the response when timestampSubject emits;
                                    // LiveData allows this only on the main thread.
                                    viewModel.progressVisibility.value = View.GONE
                                    viewModel.paymentResult.value = response
                                    viewModel.timestampSubject.onNext(System.currentTimeMillis())
                                }
                            }, {
                            viewModel.showError.postValue(true)
                            viewModel.progressVisibility.postValue(View.GONE)
                        }, 2L)
                    )
                }
            }

        }
    }

    /**
     * Creates an order with billing for the SKU; success only hides progress, and the response is
     * not published.
     */
    fun buyProductsMonthly(sku: String) {
        disposables.plusAssign(
            SchedulersRetry.applyObservableSchedulersRetry(
                0L,
                repository.api
                    .createOrderWithBilling(BuyEntertainerRequest(sku)),
                "shopApi.buyProductsMonth\u2026rvableSchedulersRetry(0))"
            )
                .doOnSubscribe { progressVisibility.postValue(View.VISIBLE) }
                .doOnComplete { progressVisibility.postValue(View.GONE) }
                .subscribe(
                    { response ->
                        progressVisibility.postValue(View.GONE)
                    },
                    { t ->
                        progressVisibility.postValue(View.GONE)
                        showError.postValue(true)
                    }
                )
        )
    }

    /** Tells the product screen to close its sub flow. */
    val closeEvent = MutableLiveData<Unit>()

    /** An offer's action picked on the product screen, for the screen to run or to confirm. */
    val actionResult = MutableLiveData<OfferAction>()

    /** The picked [action] (null to confirm the purchase) of [shopOffer]. */
    class OfferAction(val action: Action?, val shopOffer: EntertainerResponse.Result?)

    /** Subscribes to the product [id] from a product sheet: the product is ordered like a shop offer. */
    fun subscribe(id: String) = buyProducts(id)
}
