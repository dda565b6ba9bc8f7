package multisim

import app.asset.QuiltDataSource
import app.session.DeviceIdProvider
import app.sphere.model.DeliverySlot
import app.sphere.model.ResidentialAddress
import app.quilt2.SanitizedQuiltResponse
import app.viewmodel.base.ActionViewModel
import com.alsabex.selfcare.v2.sphere.service.model.User
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import ralnenor.RalneNorApi
import sim.plan.MMSDeliveryDetail
import sim.plan.MMSDeliverySlot
import sim.plan.MMSNewOrderResponse
import sim.plan.MMSNewOrderRequest
import sim.plan.MMSOrder
import sim.plan.MMSPlanSummaryData
import sim.plan.PlanPage

/**
 * Shared by the multi-SIM screens: loads the eligibility page (how many SIMs may be added), keeps
 * the chosen plan/add-on, the customer and delivery details, and places the order. Quilt pages are
 * fetched through [quilt].
 */
class DetailsViewModel(
    private val api: RalneNorApi,
    private val quilt: QuiltDataSource,
    private val deviceIdProvider: DeviceIdProvider,
    private val userSession: app.session.UserSession
) : ActionViewModel<DetailsViewModel.Intent, DetailsViewModel.State>(), QuiltDataSource by quilt {

    /** The plan and add-on the selection screen currently shows. */
    val selection = Selection()

    /** Customer and delivery details from the order pre-hook. */
    var profile = User()
    var deliveryAddress: ResidentialAddress? = null
    var deliverySlot: DeliverySlot? = null
    /** The delivery slots the pre-hook offers; the delivery screen picks [deliverySlot] among them. */
    var deliverySlots: List<DeliverySlot> = emptyList()
    var simCount = 1

    var planViewData = PlanViewData()
    var planPromo: String? = null
    var planTotal: String? = null
    @JvmField var planSummaryData = MMSPlanSummaryData()
    @JvmField var thereafterPriceText: String? = null
    /** The SIM page the user picked from and how many SIMs they add. */
    @JvmField var selectedPlan: PlanPage? = null
    @JvmField var selectedOption = 1

    private val events = PublishSubject.create<Event>()

    fun observeEvents(): Observable<Event> = events

    fun dispatch(isForced: Boolean, intent: Intent) = load(isForced, intent)

    override fun performLoad(force: Intent?) {
        when (force) {
            is Intent.DetailsViewModel_Load -> {
                disposables.add(
                    api.getMultiSimEligibilityData()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ postResult(State.DetailsViewModel_Loaded(it)) }, this::postError)
                )
                // A screen that shows the order's page (the delivery status) loads it too.
                if (events.hasObservers()) performLoad(null)
            }
            // The details of one extra SIM, by its SIN.
            is Event.Refresh -> disposables.add(
                quilt.fetchPageWithParams(DETAILS_PAGE, true, emptyMap(), mapOf("sin" to force.sin))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        if (result is QuiltDataSource.QuiltResult.Success) events.onNext(Event.QuiltLoaded(result.response))
                        postIdle()
                    }, this::postError)
            )
            is Intent.DetailsViewModel_GetAdditionalSelections -> {
                selection.planId = force.planId
                selection.addonId = force.addOnId
                simCount = force.simSeq.toInt()
                disposables.add(
                    api.getPreHookOrderData()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ checkout ->
                            checkout.user?.let { profile = it }
                            deliveryAddress = checkout.user?.address
                            deliverySlots = checkout.deliverySlots.orEmpty()
                            deliverySlot = deliverySlots.firstOrNull()
                            postResult(State.DetailsViewModel_CheckoutLoaded)
                        }, this::postError)
                )
            }
            null -> disposables.add(
                quilt.fetchPage(SUMMARY_PAGE, true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        if (result is QuiltDataSource.QuiltResult.Success) events.onNext(Event.QuiltLoaded(result.response))
                        postIdle()
                    }, this::postError)
            )
        }
    }

    /** Order now: places the multi-SIM order for the chosen plan, count and delivery. */
    fun recordOderNowEventChanges() {
        val slot = deliverySlot
        val address = deliveryAddress
        val order = MMSOrder(
            selection.planId,
            CHANNEL,
            simCount,
            MMSDeliverySlot(slot?.deliveryMethod.orEmpty(), slot?.id ?: 0, slot?.date.orEmpty(), slot?.time.orEmpty(), slot?.fee ?: 0, slot?.slotLabel.orEmpty()),
            MMSDeliveryDetail(address?.postalCode.orEmpty(), address?.country.orEmpty(), address?.unitNumber.orEmpty(), address?.addressLine2.orEmpty(), address?.addressLine1.orEmpty())
        )
        disposables.add(
            api.createRalneNorOrder(MMSNewOrderRequest(order), deviceIdProvider.getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The order is placed: the summary screen (handleData) opens its delivery status.
                    @Suppress("UNCHECKED_CAST")
                    (mutableState as androidx.lifecycle.MutableLiveData<UiState<Any>>).value = UiState.Success(Event.OpenDeliveryStatus)
                }, this::postError)
        )
    }

    override fun onCleared() {
        super<ActionViewModel>.onCleared()
        quilt.onCleared()
    }

    class Selection {
        var planId: String = ""
        var addonId: String = ""
    }

    data class PlanViewData(
        val planName: String? = null,
        val features: List<String> = emptyList(),
        val price: String? = null,
        val planType: String? = null
    )

    sealed class Intent {
        object DetailsViewModel_Load : Intent()
        class DetailsViewModel_GetAdditionalSelections(val simSeq: Double, val planId: String, val addOnId: String) : Intent()
    }

    sealed class State {
        class DetailsViewModel_Loaded(val page: PlanPage) : State()
        object DetailsViewModel_CheckoutLoaded : State()
    }

    sealed class Event {
        class QuiltLoaded(val response: SanitizedQuiltResponse) : Event()
        object OpenDeliveryStatus : Event()
        /** Reloads the details of SIM [sin]; sent to [load] when the details screen is back on top. */
        class Refresh(@JvmField val sin: String) : Intent()
    }

    /** A loaded page: the placed order's answer, or a Quilt page. */
    sealed class Content : State() {
        class Details(val response: MMSNewOrderResponse) : Content()
        class Loaded(val response: SanitizedQuiltResponse) : Content()
    }

    /** The invoice Quilt page once it has loaded. */
    sealed class Outcome : State() {
        class InvoiceLoaded(val response: SanitizedQuiltResponse) : Outcome()
    }

    /** The eligibility page as a successful result. */
    sealed class Result : State() {
        class Success(val page: PlanPage) : Result()
    }

    /** Loaded details handed over as they are. */
    class Data : State()

    private companion object {
        const val SUMMARY_PAGE = "multi-sim-order-summary"
        const val DETAILS_PAGE = "multi-sim-account-details"
        const val CHANNEL = "multi_sim"
    }
}
