/*
 * Shows a plan renewal order summary with a price footer, or places an order directly, depending
 * on the loader_only argument. In the normal mode the view model is bound to the layout, and the
 * summary rows and price section go to adapters joined by a ConcatAdapter. In that mode the
 * fragment itself calls getPlanRenewalSummary with the items argument and hands the resulting
 * Triple to the view model. In loader-only mode the footer is hidden and fetchPlans is called at
 * once, with a SubscriptionRequest built from the arguments saved in onCreateView and the stored
 * billing account number. Both modes observe the same view model streams for add-ons, price, data
 * and dashboard navigation.
 */
package com.alsabex.selfcare.ui.planrenewal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import rx.DisposableUtils
import app.dashboard5.ObserveOnTransformer as ApiCallTransformer
import org.koin.android.ext.android.inject
import plan.ui.PlanPriceAdapter
import plan.ui.PlanRenewalViewModel
import plan.ui.PlanSummaryAdapter
import app.subscription.SubscriptionRequest
import java.math.BigDecimal
import app.widget.LabelCardResponse
import components.SummaryItem
import tiles.TileDataModel
import tiles.TileStateModel
import tiles.TileTripleModel

internal class PlanRenewalOrderFragment : 
    MVVMBaseFragment() {
        
    /**
     * Resolved from the Koin container with inject rather than a ViewModel provider, so its
     * lifetime follows the Koin definition, not this fragment.
     */
    private val viewModel: PlanRenewalViewModel by inject()

    companion object {
        const val DEFAULT_FLAG = 0

        fun newInstance(bundle: Bundle?): PlanRenewalOrderFragment {
            val fragment = PlanRenewalOrderFragment()
            fragment.arguments = bundle
            return fragment}
    }

    private lateinit var orderList: RecyclerView
    /**
     * Assigned only when loaderOnly is false, at the same point where the footer adapter is
     * replaced.
     */
    lateinit var orderAdapter: PlanSummaryAdapter
    // The loader-only mode shows no footer, but the price it fetches still reaches this adapter.
    @JvmField var footerAdapter: PlanPriceAdapter = PlanPriceAdapter(null)
    /**
     * These four fields are filled only in loader-only mode and are used only to build the
     * fetchPlans request.
     */
    private var segmentationId: String? = null
    private var amount: String? = null
    private var item: String? = null
    private var productName: String? = null
    /**
     * Set in onCreateView from the loader_only argument, so it is known before onViewCreated reads
     * it.
     */
    @JvmField var loaderOnly = false

    override fun getViewModel(): BaseViewModel<*> = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.layout_plan_order, container, false,
        )
        // A missing bundle or a missing flag both select the normal mode.
        loaderOnly = arguments?.getBoolean("loader_only", false) ?: false
        if (!loaderOnly) {
            // 11 is the generated binding id of the view model variable
            binding.setVariable(11, viewModel)
        } else {
            // Read here, while the mode is decided, so they are ready when onViewCreated builds
            // the request.
            segmentationId = arguments?.getString("segmentation_id")
            amount = arguments?.getString("amt")
            item = arguments?.getString("item")
            productName = arguments?.getString("product_name")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderList = view.findViewById(R.id.order_list)
        
        with(viewModel) { 
            // The observers are registered before the adapters below exist; LiveData delivers
            // values only once the view lifecycle is STARTED, which is after onViewCreated returns
            // and the adapters are assigned.
            addOnsData.observe(getViewLifecycleOwner()) { information ->
                information?.takeIf { it.isNotEmpty() }?.run {
                    // Keeps the current plan rows and swaps in the new information rows; a null or
                    // empty list leaves the adapter untouched.
                    orderAdapter.onPlanChanged(orderAdapter.getPlanData(), this)
                    // Moves straight to the first information row so the newly arrived rows are in
                    // view.
                    orderList.scrollToPosition(orderAdapter.getInformationStartPosition())
                }
            }
            planSelectionData.observe(viewLifecycleOwner) {
                // Unlike the add-ons observer, null values are passed on to the footer as well.
                footerAdapter.onPriceChanged(it)
            }
            data.observe(viewLifecycleOwner, app.observer.FragmentObserver3(this@PlanRenewalOrderFragment, 5))

            events.observe(viewLifecycleOwner) {
                when (it) {
                    is NavigateToAccountDashboard -> 
                        it.navigate(this@PlanRenewalOrderFragment)
                }
            }
            
        }
        
        initialized = true
        if (!loaderOnly) {
            orderAdapter = PlanSummaryAdapter("", arrayListOf())
            // Replaces the field's initial adapter, so prices from here on reach the one shown in
            // the list.
            footerAdapter = PlanPriceAdapter(null)
            orderList.layoutManager = LinearLayoutManager(requireActivity().applicationContext)
            val concatAdapter = ConcatAdapter(orderAdapter, footerAdapter)
            orderList.adapter = concatAdapter
            
            // Without an items argument no summary request is made and the list stays empty.
            arguments?.getString("items")
                ?.let { items ->
                    val planRenewalViewModel = viewModel
                    // The subscription is added to the view model's compositeDisposable, so its
                    // lifetime is tied to that container, not to this view.
                    DisposableUtils.add(
                        planRenewalViewModel.compositeDisposable,
                        planRenewalViewModel.apiProvider.velriVelApi
                            .getPlanRenewalSummary(items)
                            .compose(ApiCallTransformer(2L))
                            .map { response -> response.toOrderSummary() }
                            .doFinally { planRenewalViewModel.hideLoader() }
                            .doOnSubscribe { planRenewalViewModel.showLoader() }
                            .subscribe(
                                { summary -> planRenewalViewModel.onOrderSummaryLoaded(summary) },
                                { error -> planRenewalViewModel.onOrderSummaryError(error) },
                            ),
                    )
                }
        } else {
            // Loader-only mode places the order straight from the arguments
            view.findViewById<View>(
                R.id.footer,
            ).visibility = View.GONE
            // The request takes the billing account from the stored preferences, with an empty
            // string when none is saved, and holds a single item built from item and product_name.
            viewModel.fetchPlans(
                SubscriptionRequest(
                    segmentationId ?: "",
                    viewModel
                        .credentialsPreferences
                        .preferences
                        .getString("billing_account_number", ""),
                    arrayListOf(
                        SubscriptionRequest.Items(
                            item ?: "",
                            productName ?: "",
                        ),
                    ),
                    BigDecimal(amount ?: ""),
                ),
            )
        }
    }

    override fun getToolbarTitle(): String
        = getString(R.string.plan_renewal)

    override fun getScreenTag(): String
        = "PlanRenewalOrderFragment"

    override fun getInitialMessage(): String = screenTag
}

/** True when the summary has rows to show. */
private fun Pair<String, List<SummaryItem>>.isNotEmpty() = second.isNotEmpty()

/** The order summary page's parts: its summary rows, its price section and its chosen plan. */
private fun LabelCardResponse.toOrderSummary() = Triple(
    sections.filterIsInstance<TileDataModel>().firstOrNull(),
    sections.filterIsInstance<TileStateModel>().firstOrNull(),
    sections.filterIsInstance<TileTripleModel>().firstOrNull(),
)
