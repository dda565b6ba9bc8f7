/*
 * Runs a referral SIM order through the checkout API. Events load usage data, product variants for
 * a parent and child line, eligibility for a chosen plan, and pre-order SIM data. Each request is
 * observed on the main thread, passed to callback objects or postResult, and kept in
 * compositeDisposable. Callers set selectedPlan, customerDetails, parentSin and simSlot before
 * submitting. SubmitReferral builds the order from these fields, and placeOrder and selectedSims
 * are shortcuts onto that event and simSlot.
 */
package app.plans.viewmodel

import app.delivery.model.CheckoutState
import app.insurance.data.SecurePrefs
import app.insurance.data.UserPreferences
import app.product.DeliveryDetail
import app.product.DeliverySlot
import app.product.EligibilityCheckRequest
import app.product.EligibilityDataResponse
import app.product.ExistingChildNumberRequest
import app.product.ExistingChildResponse
import app.product.NewOrderRequest
import app.product.NewOrderResponse
import app.product.Order
import app.product.PlanSummaryData
import app.product.ProductDetailsResponse
import app.product.ServiceInstanceNumber
import app.sphere.model.DeliverySlot as DeliveryOption
import app.sphere.model.ResidentialAddress
import rx.DisposableUtils
import app.viewmodel.base.ActionViewModel
import checkout.CheckoutApi

class PlanSelectionViewModel(
    private val repository: CheckoutApi,
    private val userPreferences: UserPreferences,
    private val simRepository: SecurePrefs
) : ActionViewModel<PlanSelectionViewModel.PlanSelectionEvent, PlanSelectionViewModel.PlanResult>() {

    sealed class PlanSelectionEvent {
        object LoadLocalPlans : PlanSelectionEvent()
        class ChildSelection(val parentSin: String, val childSin: String): PlanSelectionEvent()
        class SelectPlan(val planId: String): PlanSelectionEvent()
        object SubmitReferral : PlanSelectionEvent()
        object LoadSimInfo: PlanSelectionEvent()
    }

    sealed class PlanResult {
        class SummaryLoaded(val summary: EligibilityDataResponse) : PlanResult()
        class DetailsLoaded(val details: ExistingChildResponse) : PlanResult()
        class ChildrenLoaded(val children: ProductDetailsResponse) : PlanResult()
        class FailureResult(val failure: CheckoutState): PlanResult()
        class ErrorResult(val errorResponse: NewOrderResponse?): PlanResult()
    }

    /**
     * This is a separate set from the base class's disposables; onCleared disposes it, which stops
     * delivery from every request started in performLoad.
     */
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    @JvmField var plans: List<DeliveryOption> = emptyList()
    /**
     * Required by SubmitReferral as the order's service instance number, and shown as phoneNumber
     * in summaryDetails.
     */
    @JvmField var parentSin: String? = null
    /**
     * Used as the order's numberOfSims; it stays 0 until set here or through selectedSims.
     */
    var simSlot: Int = 0
    /**
     * Supplies the slot id, date, time slot, fee and date-time of the order; SubmitReferral does
     * nothing while it is null.
     */
    var selectedPlan: DeliveryOption? = null
    /**
     * Supplies the delivery address; SubmitReferral does nothing while it is null.
     */
    @JvmField var customerDetails: ResidentialAddress? = null

    /**
     * Supplies the lines and price for summaryDetails and starts from PlanSummaryData's defaults.
     */
    var uiState: PlanSummaryData = PlanSummaryData()

    override fun performLoad(action: PlanSelectionEvent?) {
        when (action) {
            // A null event does nothing.
            null -> {}
            is PlanSelectionEvent.LoadLocalPlans -> DisposableUtils.add(compositeDisposable, repository.loadFamilyUsageDetails(
                ExistingChildNumberRequest(userPreferences.getServiceInstanceNumber(), "local")
            ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(app.campaigns.CallbackAdapter(this, 8), app.callbacks3.DelegatingCallback(this, 9)))

            is PlanSelectionEvent.ChildSelection -> DisposableUtils.add(compositeDisposable, repository.getProductVariants(
                action.parentSin,
                action.childSin
            ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({ postResult(PlanResult.ChildrenLoaded(it)) }, app.handlers.MultiActionHandler(this, 5)))

            is PlanSelectionEvent.SelectPlan -> DisposableUtils.add(compositeDisposable, repository.checkEligibility(
                EligibilityCheckRequest(
                    serviceInstanceNumber = userPreferences.getServiceInstanceNumber(),
                    plan = action.planId
                )
            ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(app.callbacks2.CallbackConsumer(this, 6), app.response.handlers.ResultHandler(this, 7)))

            is PlanSelectionEvent.LoadSimInfo -> DisposableUtils.add(compositeDisposable, repository.preHookOrderData(
                ServiceInstanceNumber(userPreferences.getServiceInstanceNumber())
            ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(app.ui.listeners2.ActionConsumer(this, 4), app.callbacks3.DelegatingCallback(this, 9)))

            is PlanSelectionEvent.SubmitReferral -> {
                // This local uiState holds the selected delivery option and hides the uiState
                // property. If any of these three inputs is missing, the code returns with no
                // request and no posted result.
                val uiState = this.selectedPlan ?: return
                val customerDetails = this.customerDetails ?: return
                val parentSin = this.parentSin ?: return

                // Null address parts become empty strings, so DeliveryDetail always gets non-null
                // values; block is always sent empty.
                val deliveryDetail = customerDetails.let {
                    DeliveryDetail(
                        unit = it.unitNumber ?: "",
                        country = it.country ?: "",
                        floor = it.unitNumber ?: "",
                        zipcode = it.postalCode ?: "",
                        block = "",
                        addressLine_1 = it.addressLine1 ?: "",
                        addressLine_2 = it.addressLine2 ?: ""
                    )
                }

                // The channel and delivery method are fixed strings. The SIM count comes from
                // simSlot, so after selectedSims = 2 the order asks for 2. A missing date, time
                // slot or date-time becomes an empty string, while the slot id and fee pass
                // through as they are.
                val order = Order(
                    serviceInstanceNumber = parentSin,
                    selectedPlanId = userPreferences.getServiceInstanceNumber(),
                    channelName = "referral_sim",
                    numberOfSims = this.simSlot,
                    deliverySlot = DeliverySlot(
                        deliveryMethod = "Home",
                        slot_id = uiState.slotId(),
                        deliveryDate = uiState.deliveryDate()?:"",
                        deliverySlot = uiState.timeSlot()?:"",
                        deliverySlotFee = uiState.fee(),
                        dateTime = uiState.dateTime()?:""
                    ),
                    deliverDetail = deliveryDetail
                )

                // The order request's subscription goes into compositeDisposable like the others,
                // so clearing the view model stops its callbacks.
                DisposableUtils.add(compositeDisposable, repository.createOrder(
                    NewOrderRequest(order = order)
                ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(app.article.ui.DispatchingCallback(this, 7), app.handlers.MultiActionHandler(this, 5)))
            }
        }
    }

    override fun onCleared() {
        // Disposing stops every request still running from this view model.
        compositeDisposable.dispose()
    }

    /** The signed-in user's stored profile, which names the customer on the summary. */
    val userRepository: SecurePrefs get() = simRepository

    /** What the order summary shows: the chosen plan's lines and price and the parent line. */
    val summaryDetails: SummaryDetails
        get() = SummaryDetails(uiState.planDetailsList, null, parentSin, uiState.titlePrice)

    /** Sends the order for the selected slot, address and parent line. */
    fun placeOrder() = performLoad(PlanSelectionEvent.SubmitReferral)

    /** The summary lines; there is no order reference before the order is placed. */
    class SummaryDetails(val orderDetails: List<String>, val orderRef: String?, val phoneNumber: String?, val status: String?)

    /** New SIMs picked for the family plan order: the order's SIM count. */
    var selectedSims: Int
        get() = simSlot
        set(value) { simSlot = value }
}
