/*
 * Drives the plan renewal screens. loadPlanRenewal fetches the renewal page, keeps its tile
 * sections in allComponents and publishes the first section's plans to renewalPlansData.
 * onRadioSelected later looks up the chosen plan's add-ons among those sections, so it depends on
 * that load having finished. Request progress and failures go through state as Loading, Loaded or
 * Error, and navigation goes out once through data. onOrderSummaryLoaded spreads an order summary
 * over addOnsData, planSelectionData and the selected-plan fields that the summary screen binds
 * to.
 */
package plan.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.dashboard5.ObserveOnTransformer
import app.insurance.data.CredentialsPreferences
import app.subscription.SubscriptionRequest
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import com.alsabex.selfcare.ui.planrenewal.PlanRenewalUiEvent
import components.AddOnComponent
import components.PaymentInfo
import app.tiles.TileRadioComponent as PlanComponent
import components.SummaryItem
import components.TileHorizontalComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import app.mapper.ResponseMapper2
import tiles.TileDataModel
import app.widget.LabelCardResponse
import tiles.TileStateModel
import tiles.TileTripleModel
import velrivel.api.VelriVelRepository
import rxutil.SingleOperators

class PlanRenewalViewModel(val repository: VelriVelRepository,
                           val tracker: CredentialsPreferences)
    : BaseViewModel<PlanRenewalViewModel.PlanRenewalEvent>() {


    sealed class PlanRenewalEvent {

        class NavigateToAction(@JvmField val action: Action?, @JvmField val data: Bundle?) : PlanRenewalEvent()
    }


    var planItems: MutableList<AddOnComponent> = mutableListOf()
    var selectedComponent: PlanComponent?= null
    var hasRadioSelected = false
    val planInfoData = MutableLiveData<Pair<String, List<AddOnComponent>>>()
    val renewalPlansData = MutableLiveData<Pair<String, List<PlanComponent>>>()
    val selectedPlan = ObservableField<TileHorizontalComponent>()
    val selectedPlanDetails = ObservableField<PaymentInfo>()
    var allComponents: MutableList<TileDataModel> = mutableListOf()
    val addOnsData = MutableLiveData<Pair<String, List<SummaryItem>>>()
    val planSelectionData = MutableLiveData<TileStateModel>()
    @JvmField
    val progressVisibility = ObservableField<Int>(View.GONE)
    val showProgress = ObservableField<Boolean>(false)
    val customerPlan = ObservableField<String>()
    val navigationData = MutableLiveData<Pair<Int, Bundle>>()
    override val data = MutableLiveData<PlanRenewalEvent>()


    fun loadPlanRenewal(customerPlan: String?, productPurchase: Boolean?) {

        val queryMap = hashMapOf<String, String>()

        // A null or empty plan leaves the query without a customer_plan entry.
        if (!customerPlan.isNullOrEmpty()) {
            queryMap["customer_plan"] = customerPlan
        }

        // A non-null flag goes in as the string "true" or "false", and null leaves the key out.
        productPurchase?.run {  queryMap["product_purchase"] = toString() }

        disposables += repository.api.fetchPlanRenewal(queryMap)
                .compose(ObserveOnTransformer(2L))
                .map(::onPlanRenewalLoaded)
                .doFinally { state.value = stateLoaded(EmptyResult()) }
                .doOnSubscribe { state.value = stateLoading(true) }
                .subscribe({
                    // The event carries the action and bundle built in onPlanRenewalLoaded, so the
                    // action is null and the bundle holds the page name under "page".
                    data.value = PlanRenewalEvent.NavigateToAction(it.action, it.bundle)

                }, {
                    state.value = stateError(it)
                })
    }


    fun fetchPlans(request: SubscriptionRequest) {

        // Success goes to a ResultConsumer built with this view model and 4. Errors reach state
        // through postValue, which applies the value on the main thread later instead of at once.
        disposables += SingleOperators.withAttempts(3L,
                repository.service.buySubscription(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()),
                "source is null")
            .doFinally { state.value = stateLoaded(EmptyResult()) }
            .doOnSubscribe { state.value = stateLoading(true) }
            .subscribe(app.mapper.ResultConsumer(this, 4), { state.postValue(stateError(it)) })
    }


    fun onRadioSelected(radioComponent: PlanComponent) {

        selectedComponent = radioComponent
        planItems = mutableListOf()

        // The progress flag is only raised while hasRadioSelected is false.
        if (!hasRadioSelected) {
            showProgress.set(true)
        }


        // The plan's action names the widget id of the section that holds its add-ons, and only
        // the first section in allComponents with that id is used.
        val category = radioComponent.action()?.data()?.widgetVisibility()?.widgetId()
        val info = allComponents.filter { it.widgetId == category }.firstOrNull()
        val addOns = info?.items?.filterIsInstance<AddOnComponent>()?.toList()

        // No matching section, or one with null items, gives an empty title and list. A section
        // that has items but no add-ons gives its title with an empty list.
        if (addOns == null) {

            planInfoData.value = Pair("", mutableListOf())
        } else {

            // The title comes from the matched widget's header.
            planInfoData.value = Pair(info?.header?.title ?: "", addOns)
        }


        planInfoData.value?.run {

            // planItems starts as the add-ons already marked selected. For example, three add-ons
            // of which only the second is selected leave planItems holding just that one.
            planItems = second
                    .filter { item -> item.content()?.selection()?.isSelected ?: false }
                    .toMutableList()
        }
    }


    override fun onRefreshData() { /* NO-OP */ }

    /**
     * Keeps the renewal page's tile sections (a chosen plan's add-ons are looked up among them) and
     * shows the plans of its first section; the result carries the page name.
     */
    private fun onPlanRenewalLoaded(page: LabelCardResponse): PlanRenewalResult {
        // Sections of other types are dropped, and this list replaces any earlier one.
        allComponents = page.sections.filterIsInstance<TileDataModel>().toMutableList()
        allComponents.firstOrNull()?.let {
            // postValue hands the pair to the main thread, which works whichever thread the map
            // step runs on. A page with no tile sections publishes nothing.
            renewalPlansData.postValue(Pair(it.header.title, it.items.orEmpty().filterIsInstance<PlanComponent>()))
        }
        return PlanRenewalResult(null, Bundle().apply { putString("page", page.page) })
    }

    /** The state of the last request: loading, loaded or failed. */
    val state = MutableLiveData<RequestState>()

    fun stateLoading(loading: Boolean): RequestState = RequestState.Loading(loading)

    fun stateLoaded(result: Any): RequestState = RequestState.Loaded(result)

    fun stateError(error: Throwable): RequestState = RequestState.Error(error)

    sealed class RequestState {
        class Loading(val loading: Boolean) : RequestState()
        class Loaded(val result: Any) : RequestState()
        class Error(val error: Throwable) : RequestState()
    }

    /** The result of a request whose screen shows nothing from it. */
    class EmptyResult

    /** Whether the renewal comes from a product purchase; set from the screen's arguments. */
    var productPurchase = false

    /** One-off events for the renewal screens: confirmations and the way back to the account. */
    val events = MutableLiveData<PlanRenewalUiEvent>()

    /** The stored credentials, such as the billing account number an order is placed on. */
    val credentialsPreferences: CredentialsPreferences get() = tracker

    val compositeDisposable get() = disposables

    /** The APIs the order screen calls directly. */
    val apiProvider: PlanRenewalViewModel get() = this
    val velriVelApi get() = repository.api

    fun showLoader() = progressVisibility.set(View.VISIBLE)

    fun hideLoader() = progressVisibility.set(View.GONE)

    /** Publishes an order summary: its summary rows, price section and chosen plan and payment. */
    fun onOrderSummaryLoaded(summary: Triple<TileDataModel?, TileStateModel?, TileTripleModel?>) {
        // Only SummaryItem rows are kept, and null items give an empty list.
        summary.first?.let { addOnsData.value = Pair(it.header.title, it.items.orEmpty().filterIsInstance<SummaryItem>()) }
        summary.second?.let { planSelectionData.value = it }
        // Items of other types are ignored, and where several share a type the last one wins.
        summary.third?.items?.forEach { item ->
            when (item) {
                is PlanComponent -> selectedPlan.set(item)
                is PaymentInfo -> selectedPlanDetails.set(item)
            }
        }
        showProgress.set(true)
    }

    fun onOrderSummaryError(error: Throwable) {
        timber.log.Timber.e(error)
        errorSubject.onNext(error)
    }
}
