package com.alsabex.selfcare.v2.sphere.view.ekyc.form

import io.reactivex.rxkotlin.plusAssign
import androidx.lifecycle.MutableLiveData
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import com.alsabex.selfcare.v2.sphere.service.model.SphereOrder
import com.alsabex.selfcare.v2.sphere.service.model.User
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2.OrderType
import app.session.UserSession
import app.ekyc2.RxTransformers
import app.dashboard5.ObserveOnTransformer as ApiCallTransformer
import app.sphere.data.SphereCardOrderRepository
import app.sphere.data.SphereCardOrderUseCase
import app.mapper.CheckoutResponseMapper
import app.mapper.OrderResponseMapper
import account.SphereAccountRepository as AccountRepository
import app.sphere.SphereOrderApi
import app.sphere.model.SphereCheckOutRequest as CheckoutItem
import app.sphere.model.DeliveryInfo
import app.sphere.model.DeliveryReason
import app.sphere.model.DeliverySlot
import app.sphere.model.MoneyAmount
import app.sphere.model.OrderState
import app.sphere.model.ResidentialAddress

/**
 * Drives one card order as a small state machine. Each successful step sets the next ActionStatus
 * and calls onRefreshData again. Any failure goes to onError.
 */
class SphereCardOrderViewModelV2(
        private val repository: SphereCardOrderRepository,
        private val useCase: SphereCardOrderUseCase,
        @JvmField val api: SphereOrderApi,
        private val session: UserSession,
        @JvmField val accountRepository: AccountRepository
) : BaseViewModel<SphereCardOrderViewModelV2.ViewState>() {

    private val orderDisposables = io.reactivex.disposables.CompositeDisposable()

    // Data for the UI
    @JvmField val userLiveData = MutableLiveData<User>()
    @JvmField val plansLiveData = MutableLiveData<List<DeliverySlot>>()

    // Subcomponents
    @JvmField val contactLiveData = MutableLiveData<String>("")
    val termsAcceptedLiveData = MutableLiveData<Boolean>(false)
    val errorFlagLiveData = MutableLiveData<Boolean>(false)
    val emailLiveData = MutableLiveData<String>("")
    val selectedReasonLiveData = MutableLiveData<DeliveryReason>()
    val addressesLiveData = MutableLiveData<List<DeliveryReason>>()
    val slotsLiveData = MutableLiveData<List<OrderState>>()
    @JvmField val selectedSlotLiveData = MutableLiveData<OrderState>()

    // States
    val loadingLiveData = MutableLiveData<Boolean>(false)
    val busyLiveData = MutableLiveData<Boolean>(false)
    val validLiveData = MutableLiveData<Boolean>(false)
    @JvmField val successLiveData = MutableLiveData<Boolean>(false)
    val submitEnabledLiveData = MutableLiveData<Boolean>(false)
    /** True keeps the card holder's name field shown whatever the flow's own flag says. */
    @JvmField val nameFieldVisible = MutableLiveData<Boolean>(false)
    /** [nameFieldVisible] under the Java observer's name. */
    @JvmField val showNameField: MutableLiveData<Boolean> = nameFieldVisible
    /** The delivery slots offered, as Java click handlers read them. */
    @JvmField val deliverySlots: MutableLiveData<List<DeliverySlot>> = plansLiveData

    // Internal
    @JvmField val invalidCharRegex = "[^a-zA-Z ]".toRegex()

    /**
     * The steps run in declared order: PREHOOK checks out, ORDERING creates or patches the order,
     * and POLLING fetches its final status.
     */
    enum class ActionStatus {
        PREHOOK,
        ORDERING,
        POLLING
    }

    sealed class ViewState {
        object Idle : ViewState()
        object Success : ViewState()
        class Failure(
                @JvmField val error: Throwable
        ) : ViewState()

        object Retry : ViewState()
        object Navigate : ViewState()
        object Submitting : ViewState()
    }

    val viewStateLiveData = MutableLiveData<ViewState>()

    @JvmField var orderType: OrderType? = null
    @JvmField var homeAddress: ResidentialAddress? = null
    var deliveryAddress: ResidentialAddress? = null

    var actionStatus: ActionStatus = ActionStatus.PREHOOK
    var selectedPlan: DeliverySlot? = null
    var simNumber: String? = null
    var productCode: String? = null
    @JvmField var unusedState: MoneyAmount? = null

    @JvmField var orderId: String? = null
    var gender: User.Gender? = null

    /**
     * Re-evaluates the submit flag whenever the selected reason changes.
     */
    private val nationalityObserver: (DeliveryReason) -> Unit = { updateSubmitEnabled() }

    override val data: MutableLiveData<ViewState> get() = viewStateLiveData

    init {
        isLoading.value = false
        viewStateLiveData.value = ViewState.Idle

        // observeForever needs no lifecycle owner, so the submit flag follows reason and terms
        // changes even while no view is attached.
        selectedReasonLiveData.observeForever(nationalityObserver)
        termsAcceptedLiveData.observeForever { updateSubmitEnabled() }
    }

    override fun onCleared() {
        orderDisposables.dispose()
    }

    override fun onRefreshData() {

        // With no product code, no order id in memory and no stored order id, there is nothing to
        // check out or resume. The screen shows Retry and stops here.
        if (productCode == null && orderId == null && accountRepository.sphereOrderId.isNullOrEmpty()) {
            errorFlagLiveData.value = true
            onDataLoaded(ViewState.Retry)
            return
        }

        // A stored order id resumes that order from the start
        if (accountRepository.sphereOrderId.isNotEmpty() && orderId.isNullOrEmpty()) {
            orderId = accountRepository.sphereOrderId
            actionStatus = ActionStatus.PREHOOK
        }

        // On success, each branch moves actionStatus forward and re-enters this method, so the
        // statuses are handled one per call.
        when (actionStatus) {

            ActionStatus.PREHOOK -> {

                // Without a product code a placeholder checkout result is used
                val checkout: io.reactivex.Observable<SphereCardOrderUseCase.Result> =
                        productCode?.let {
                            useCase.sphereService.checkout(listOf(CheckoutItem(it, 1), CheckoutItem(simNumber!!, 1)))
                                    .compose(ApiCallTransformer(0L))
                                    .map(CheckoutResponseMapper)
                        }
                                ?: io.reactivex.Observable.just(SphereCardOrderUseCase.Result.Success(MoneyAmount("123", null, null)))

                // actionStatus moves to ORDERING only after checkout emits. The checkout result
                // itself passes through unused.
                orderDisposables.plusAssign(
                        checkout.flatMap { result ->
                            actionStatus = ActionStatus.ORDERING
                            io.reactivex.Observable.just(result)
                        }
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe({ onRefreshData() }, { onError(it) })
                )
            }
            ActionStatus.ORDERING -> {
                // Nothing is sent while no user is loaded, and actionStatus stays ORDERING.
                userLiveData.value?.let { user ->
                    user.nationality = if (user.nationality.isNullOrEmpty()) selectedReasonLiveData.value?.code else user.nationality
                    user.gender = gender
                    user.contactNumber = contactLiveData.value
                    user.address = homeAddress

                    // Metadata is sent only when creating an order. Patching an existing order id
                    // sends null metadata.
                    val metadata =
                            if (orderId == null) {
                                SphereOrder.OrderMetadata(
                                        user.id,
                                        session.getLocale(),
                                        termsAcceptedLiveData.value!!,
                                        gender,
                                        deliveryAddress ?: homeAddress
                                )
                            } else {
                                null
                            }

                    val order =
                            SphereOrder(
                                    selectedPlan,
                                    user,
                                    metadata,
                                    selectedSlotLiveData.value?.id, null, 0
                            )

                    timber.log.Timber.i(order.toString())
                    // Copied into a local so it can be smart-cast to non-null when choosing
                    // patchOrder.
                    val orderId = this.orderId
                    orderDisposables.plusAssign(
                            (if (orderId == null) repository.sphereService.createOrder(order)
                            else repository.sphereService.updateOrder(orderId, order))
                                    .compose(ApiCallTransformer(0L))
                                    .map(OrderResponseMapper)
                                    .switchMapDelayError { result -> io.reactivex.Observable.just(result) }
                                    .subscribe(
                                            { result ->
                                                // Polling starts only after the create or patch call
                                                // succeeds; a created order's id is the one its
                                                // confirmation gives.
                                                if (orderId == null) this.orderId = (result as SphereCardOrderRepository.Result.Confirmed).confirmation.orderId
                                                actionStatus = ActionStatus.POLLING
                                                onRefreshData()
                                            },
                                            { onError(it) }
                                    )
                    )
                }
            }
            ActionStatus.POLLING -> {
                // Polls only when an order id is known.
                orderId?.let {
                    compositeDisposable.plusAssign(
                            api.getOrder(it)
                                    .compose(RxTransformers.singleSchedulers())
                                    .subscribe(
                                            { order -> onOrderResult(order) },
                                            { error -> onError(error) }
                                    )
                    )
                }
            }
        }
    }

    /**
     * Clears the stored order id so the next refresh does not resume a failed order. Then it flags
     * the error and shows Failure.
     */
    override fun onError(e: Throwable) {

        accountRepository.sphereOrderId = ""

        timber.log.Timber.e(e)
        errorFlagLiveData.value = true
        onDataLoaded(ViewState.Failure(e))
    }

    fun onOrderResult(order: SphereOrder) {
        // The stored id is cleared on any result. A non-success status is routed through onError
        // as a failure.
        accountRepository.sphereOrderId = ""

        if (order.getStatus() == SphereOrder.Status.SUCCESS) {
            onDataLoaded(ViewState.Success)
        } else {
            onError(Throwable("Order Failed"))
        }
    }

    /**
     * Submit needs a complete home address (line, city, postal code, country) and a selected plan
     * before any per-type rule applies.
     */
    fun updateSubmitEnabled() {
        submitEnabledLiveData.value =
                if (homeAddress?.addressLine1.isNullOrEmpty() || homeAddress?.city.isNullOrEmpty() ||
                        homeAddress?.postalCode.isNullOrEmpty() ||
                        homeAddress?.country
                                .isNullOrEmpty() ||
                        selectedPlan == null
                )
                        false
                else {
                    // A null orderType throws, but only once the home address and plan checks have
                    // passed.
                    when (orderType) {
                        // ORDER also needs a contact number, a reason other than the empty ("",
                        // "") one, a gender other than EMPTY, and accepted terms.
                        OrderType.ORDER ->
                                !contactLiveData.value.isNullOrEmpty() && DeliveryReason("", "") != selectedReasonLiveData.value && User.Gender.EMPTY != gender && termsAcceptedLiveData.value!! &&
                                        // A separate delivery address is optional, but must be complete when given
                                        (deliveryAddress == null ||
                                                !(deliveryAddress?.addressLine1.isNullOrEmpty() ||
                                                        deliveryAddress?.city.isNullOrEmpty() ||
                                                        deliveryAddress?.postalCode.isNullOrEmpty() ||
                                                        deliveryAddress?.country.isNullOrEmpty()))
                        // Redelivery needs only a chosen slot.
                        OrderType.REDELIVERY -> (selectedSlotLiveData.value != null)
                        // A lost card needs only a contact number.
                        OrderType.LOST_CARD -> !contactLiveData.value.isNullOrEmpty()
                        else -> throw IllegalStateException("orderType must be set")
                    }
                }
    }

    // Names the order form and its helpers use for the state above.
    val isLoading: MutableLiveData<Boolean> get() = busyLiveData
    private val compositeDisposable get() = orderDisposables
    /** The redelivery reason picked in the reasons sheet; the order sends its id. */
    val selectedDeliveryReason: MutableLiveData<OrderState> get() = selectedSlotLiveData
    val termsAccepted: MutableLiveData<Boolean> get() = termsAcceptedLiveData
    val submitEnabled: MutableLiveData<Boolean> get() = submitEnabledLiveData
    var selectedTimeSlot: DeliverySlot?
        get() = selectedPlan
        set(value) { selectedPlan = value }

    val selectedTimeSlotText = MutableLiveData<String>()
    val selectedGender = MutableLiveData<User.Gender>()
    val nameLiveData = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    /** The redelivery charge: the pre-hook's order-state amount, which ActionConsumer keeps as [unusedState]. */
    val deliveryCharge: MoneyAmount? get() = unusedState
    /** The passport product checked out with the card; the checkout reads it as [simNumber]. */
    var passportProductId: String?
        get() = simNumber
        set(value) { simNumber = value }

    /** Which flow the form shows; set by the screen from its order type. */
    val orderFlowLiveData = MutableLiveData<Boolean>()
    val lostCardFlowLiveData = MutableLiveData<Boolean>()
    val redeliveryFlowLiveData = MutableLiveData<Boolean>()

    /** Picker screens to open; they answer through the screen's activity result. */
    val timeSlotPickerIntent = MutableLiveData<android.content.Intent>()
    val deliveryReasonPickerIntent = MutableLiveData<android.content.Intent>()

    /** Emits once a re-delivery or lost-card order succeeded, so the host closes. */
    val orderPlaced = MutableLiveData<Boolean>()

    init {
        selectedGender.observeForever { gender = it }
        viewStateLiveData.observeForever { if (it is ViewState.Success && orderType != OrderType.ORDER) orderPlaced.value = true }
    }

    /** Starts a separate delivery address, to be filled in the delivery address list. */
    fun createAddress() {
        deliveryAddress = ResidentialAddress(null, null, null, null, null, null, null)
        updateSubmitEnabled()
    }

    /** Edits the delivery address, starting from the home address. */
    fun editAddress() {
        deliveryAddress = homeAddress?.copy()
        updateSubmitEnabled()
    }

    /**
     * Loads the form: the order pre-hook (user and address, delivery slots, and for a redelivery its
     * charge and reasons) for the order being resumed; ActionConsumer fills the form from it.
     */
    fun loadData() {
        orderDisposables.plusAssign(
                repository.sphereService.getOrderPrehook(orderId ?: accountRepository.sphereOrderId, null)
                        .compose(ApiCallTransformer(0L))
                        .subscribe(app.callbacks.ActionConsumer(this, 17)) { onError(it) }
        )
    }

    /** Places the order from the filled form. */
    fun submit() {
        viewStateLiveData.value = ViewState.Submitting
        requestRefresh()
    }

    /** The nationality picked in the form's country spinner. */
    val selectedCountry = MutableLiveData<spheremodel.ShopCountry>()

    /** The country preselected from the user's profile when the country list loads. */
    @JvmField val selectedCountryLiveData = MutableLiveData<app.sphere.model.CountryItem>()

    /** Re-checks the form after a field changed. */
    fun validateForm() = updateSubmitEnabled()

    /** Whether the UMT number toast is shown; a loaded pre-hook (ActionConsumer) hides it. */
    @JvmField val umtNumberToastViewVisibilityDependent = MutableLiveData<Boolean>(false)

    /** Posts [state] to the screen, as the Java pre-hook consumer does once the form is filled. */
    fun postState(state: ViewState) = onDataLoaded(state)

    /** Sets the step the next run of the order starts from (e.g. PREHOOK after going back). */
    fun updateActionStatus(status: ActionStatus) {
        actionStatus = status
    }

    /** One-off happenings of the order flow. */
    sealed class Event {
        /** The account number an order confirmed was stored. */
        object AccountNumberUpdated : Event()
    }

    /** The flow's [Event]s, in order. */
    @JvmField val events = io.reactivex.subjects.PublishSubject.create<Event>()

    fun emit(event: Event) = events.onNext(event)
}

/** The order id kept across launches so an interrupted order can be resumed; empty when none. */
private var AccountRepository.sphereOrderId: String
    get() = getSphereLastOrderId().orEmpty()
    set(value) = setSphereLastOrderId(value)
