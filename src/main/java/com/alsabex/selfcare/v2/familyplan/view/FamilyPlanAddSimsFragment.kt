/*
 * Runs a screen for adding SIMs to a family plan. It reads the parent and child SINs from its
 * arguments and asks the shared view model for a chain of results that arrive in handleData.
 * SummaryLoaded sets the allowed total and the pending count, and requests local plans when the
 * plan is eligible. DetailsLoaded then sets the SIM counts, fills the counter and requests the
 * child selection. ChildrenLoaded supplies the prices and the summary card. Each step reads fields
 * set by the step before it, and counter changes and Continue taps come back through dispatchers
 * with ids 12 and 10.
 */
package com.alsabex.selfcare.v2.familyplan.view

import analytics.FamilyPlanTracker
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks3.DispatchingConsumer
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.commonui.views.PlanSummaryView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import com.alsabex.selfcare.ui.widget.IntegerCounterView
import app.ui.listeners.ClickDispatcher
import app.product.Price
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import io.reactivex.disposables.CompositeDisposable
import rx.DisposableUtils
import app.plans.viewmodel.PlanSelectionViewModel
import app.plans.viewmodel.PlanSelectionViewModel.PlanResult
import app.plans.viewmodel.PlanSelectionViewModel.PlanSelectionEvent

class FamilyPlanAddSimsFragment : MVVMBaseFragmentV2() {

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other fragments of that
     * activity see the same loads and uiState; getViewModel hands it to the base class.
     */
    val viewModel: PlanSelectionViewModel by sharedViewModel()
    override fun getViewModel(): app.viewmodel.base.ActionViewModel<*, *> = viewModel
    private val tracker by inject<FamilyPlanTracker>()

    lateinit var parentSin: String
    private lateinit var childSin: String

    private lateinit var productCounter: IntegerCounterView
    private lateinit var planSummary: PlanSummaryView
    private lateinit var btnContinue: Button

    // UI
    private lateinit var componentSimCount: ConstraintLayout
    private lateinit var txtCurrentSimCount: TextView
    private lateinit var simCountSubtext: TextView
    private lateinit var textMultiSimInfo: TextView
    private lateinit var txtMaxSimCounter: TextView

    private val layoutId = R.layout.fragment_family_plan_add_sims

    private val disposables = CompositeDisposable()

    /**
     * Set from the child usages in DetailsLoaded.
     */
    private var newSims = 0
    /**
     * Set from the pending SIMs in SummaryLoaded, which must arrive before DetailsLoaded for the
     * counts to be right.
     */
    private var existingSims = 0

    @JvmField var baseSimCount = 1
    private var maxAdditionalSims = 1
    /**
     * Stays 1 until SummaryLoaded replaces it.
     */
    private var totalSimAllowed = 1 // total sim count

    /**
     * Parent SIM plus pending SIMs plus new SIMs, recomputed on each DetailsLoaded.
     */
    private var currentSimCount = 1
    /**
     * Both prices stay at their defaults until ChildrenLoaded, and formatPrice reads them.
     */
    private var basePrice = Price()
    private var perSimPrice = Price()

    companion object {
        const val INITIAL_COUNT = 0

        fun newInstance(params: Bundle?): FamilyPlanAddSimsFragment {
            val fragment = FamilyPlanAddSimsFragment()
            fragment.arguments = params
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return layoutId
    }

    override fun onDestroyView() {
        // clear() rather than dispose() leaves the composite reusable, so a recreated view can
        // subscribe again on its next DetailsLoaded.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onContentViewCreated(rootView: View, savedInstanceState: Bundle?) {
        setRefreshEnabled(false)
        setToolbarVisible(true)
        showInlineError = true
        initToolbarNavigation()
        setNavigationBackIcon()
        // Both argument keys are required, because !! throws a NullPointerException when either
        // one is missing.
        childSin = requireArguments().getString("CHILD_SIN")!!
        parentSin = requireArguments().getString("PARENT_SIN")!!
        setToolbarTitle(resources.getString(R.string.family_plan_header_title))

        planSummary = rootView.findViewById(R.id.planSummary)
        btnContinue = rootView.findViewById(R.id.button)
        continueButton.visibility = View.VISIBLE
        continueButton.text = getString(R.string.continue_)

        componentSimCount = rootView.findViewById(R.id.component_sim_count)
        txtCurrentSimCount = rootView.findViewById(R.id.value)
        simCountSubtext = rootView.findViewById(R.id.subtitle)
        textMultiSimInfo = rootView.findViewById(R.id.textMultiSimInfo)
        productCounter = rootView.findViewById(R.id.product_counter)
        txtMaxSimCounter = rootView.findViewById(R.id.txtMaxSimCounter)

        // Starts the chain, and the first result handled is SummaryLoaded.
        viewModel.load(false, PlanSelectionEvent.SelectPlan(parentSin))

        tracker.track()
    }

    override fun <T> handleData(data: T) {
        when (data) {
            is PlanResult.SummaryLoaded -> {
                val summary = data.summary
                totalSimAllowed = summary.totalSimAllowed
                existingSims = summary.pendingSims.size
                val eligibility = summary.eligible
                // Both a null eligibility and a false value take the error branch, so the chain
                // stops there and no further load is requested.
                if (eligibility?.value == true) {
                    viewModel.load(false, PlanSelectionEvent.LoadLocalPlans)
                }  else {
                    val errorTitle = context?.getString(R.string.data_loading_error_message_title)
                    val errorFooter = context?.getString(R.string.data_loading_error_message_footer)
                    val errorMessage = summary.eligible?.message.toString()
                    viewModel.postError(GeneralServiceException(-1, errorTitle, errorFooter, errorMessage))
                }
            }

            is PlanResult.DetailsLoaded -> {
                newSims = data.details.childUsages.size
                // With 2 child usages and 1 pending SIM, this gives 2 + 1 + 1 = 4.
                currentSimCount = newSims + 1 + existingSims // 1 for Parent SIM
                txtCurrentSimCount.text = currentSimCount.toString() + " " + simLabel(currentSimCount)
                // The count line is shown only when more than the parent SIM is present.
                componentSimCount.visibility = if (currentSimCount > 1) View.VISIBLE else View.GONE

                // With 5 SIMs allowed and 4 present this is 1. At 0 or below, the range
                // 1..maxAdditionalSims is empty, so the counter gets an empty list.
                maxAdditionalSims = totalSimAllowed - (existingSims + 1 + newSims)
                txtMaxSimCounter.text = getString(R.string.you_can_only_have_a_maximum) + " " + maxAdditionalSims + " " + simLabel(maxAdditionalSims)
                val simList: MutableList<Int> = arrayListOf()
                for (i in 1..maxAdditionalSims) {
                    simList.add(i)
                }
                productCounter.setList(simList)
                // The counter's published Int states reach this fragment through the dispatcher
                // with id 12. Each DetailsLoaded result replaces the previous subscription.
                disposables.clear()
                DisposableUtils.add(
                    disposables,
                    IntegerCounterView.Events.publishState.ofType(Int::class.javaObjectType)
                        .subscribe(DispatchingConsumer(this, 12))
                )

                // Get the base price of the sim
                viewModel.load(
                    false,
                    PlanSelectionEvent.ChildSelection(
                        parentSin = parentSin!!,
                        childSin = childSin!!
                    )
                )
            }

            is PlanResult.ChildrenLoaded -> {
                val productSupplies = data.children
                if (productSupplies.result.isNotEmpty()) {
                    // single throws unless exactly one product matches each SIN. Only an empty
                    // result list is guarded against.
                    val parentSupply = productSupplies.result.single { it.sku == parentSin }
                    val childSupply = productSupplies.result.single { it.sku == childSin }
                    basePrice = parentSupply.price
                    perSimPrice = childSupply.price
                    // The first line shows the base SIM count and the second shows the full
                    // current count from DetailsLoaded, followed by the plan's benefit texts.
                    val mobilityList = arrayListOf(
                        "$baseSimCount ${simLabel(baseSimCount)}",
                        "${currentSimCount} ${getString(R.string.existing)} ${simLabel(currentSimCount)}"
                    )
                    val benefits = parentSupply.specs?.benefits?.displayText ?: arrayListOf()
                    mobilityList += benefits
                    // The price shown covers the base SIM plus the new SIMs. For example, with 2
                    // new SIMs, formatPrice receives 3.
                    planSummaryView.showSummary(
                        parentSupply.specs?.benefits?.imageUrl?.productBanner,
                        mobilityList, formatPrice(baseSimCount + newSims),
                        parentSupply.specs?.benefits?.imageUrl?.tickIcon.toString()
                    )

                    // Stored on the shared uiState so the banner and icon outlive this fragment's
                    // view.
                    viewModel.uiState.product_banner_image_url = parentSupply.specs?.benefits?.imageUrl?.productBanner
                    viewModel.uiState.tickIcon = parentSupply.specs?.benefits?.imageUrl?.tickIcon
                    simCountSubtext.text = parentSupply.specs?.benefits?.textDesc?.highlightedText
                    textMultiSimInfo.text = parentSupply.specs?.benefits?.textDesc?.disclaimerText2
                    // The Continue listener is attached only here, so taps do nothing in this code
                    // until a non-empty ChildrenLoaded arrives.
                    continueButton.setOnClickListener(ClickDispatcher(this, 10))
                }
            }
        }
    }

    val continueButton: Button
        get() = btnContinue

    val planSummaryView: PlanSummaryView
        get() = planSummary

    override fun getScreenTag(): String = "FamilyPlanAddSimsFragment"

    override fun getInitialMessage(): String {
        return "FamilyPlanAddSimsFragment"
    }

    fun formatPrice(counter: Int): String {
        // The total is the base price plus the per-SIM price times the counter. With a base of 30,
        // a per-SIM price of 10 and a counter of 3, the result is 30 + 30 = 60, shown as $60/Mo.
        val totalPrice = basePrice.value + (perSimPrice.value * counter)
        return "\$$totalPrice" + "/Mo"
    }

    fun simLabel(value: Int): String {
        // Only values above 1 take the plural label, so 0 and negative counts get the singular
        // one.
        return if (value > 1) getString(R.string.sims) else getString(R.string.sim)
    }

    /** The family plan tracker; Continue reports the picked SIMs through it. */
    val viewModelLazy: Lazy<FamilyPlanTracker> = inject()

    /** The current SIM count line. */
    val inputField: TextView
        get() = txtCurrentSimCount

    /** New SIMs picked on the counter; before any step it is the counter's first count (1), which it shows. */
    @JvmField var selectedSims = 1
}
