/*
 * Shows a screen for adding SIMs to a plan. On view creation it asks the shared view model to
 * load, and handleData takes the loaded page to fill the headers, the counter range and the plan
 * summary. Each count picked on the counter arrives through an Rx stream whose subscriber rebuilds
 * the summary and writes the plan and addon ids to the view model's selection. Continue dispatches
 * the chosen count with those ids. Prices come from the page's discountedPrice tiers through
 * formatPlanPrice and formatPlanSubtitle.
 */
package com.alsabex.selfcare.v2.multisim.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alsabex.commonui.views.PlanSummaryView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import com.alsabex.selfcare.ui.widget.IntegerCounterView
import multisim.DetailsViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import sim.plan.NewSimSuffix
import sim.plan.PlanPage

class AddMultiSimFragment : MVVMBaseFragmentV2()  {

    /**
     * sharedViewModel takes the instance from the host activity's scope, so other fragments in
     * that activity see the same state and selection.
     */
    @get:JvmName("viewModelRef") private val viewModel: DetailsViewModel by sharedViewModel()
    override fun getLayoutResId() = R.layout.fragment_add_multi_sims
    lateinit var planSummary: PlanSummaryView
    lateinit var componentSimCount: ConstraintLayout
    private lateinit var productCounter: IntegerCounterView
    private lateinit var txtCurrentSimCount: TextView
    lateinit var simCountSubtext: TextView
    lateinit var textMultiSimInfo: TextView

    private lateinit var txtMaxSimCounter: TextView
    private lateinit var txtSimSelectionHeader: TextView
    private lateinit var simSelectionHeaderLeft: TextView
    private lateinit var simSelectionHeaderRight: TextView

    private var simSelection: PlanPage? = null


    @JvmField var simCount = 0  // Current SIM count
    @JvmField 		var simNumber = 1 // Selected amount of SIMs to add

    /**
     * Upper bound on total SIMs from the loaded page; with simCount it sets how many can still be
     * added.
     */
    private var maxSims = 1
    private var hasSims = false
    private lateinit var btnContinue: Button

    /**
     * Holds the counter subscription; it is cleared before each resubscription and in
     * onDestroyView, so no callback reaches views after they are destroyed.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()


    companion object {
        private const val zeroValue = 0
        // A null bundle leaves arguments null.
        fun newInstance(bundle: Bundle?): AddMultiSimFragment {
            val fragment = AddMultiSimFragment()
            fragment.arguments = bundle
            return fragment
        }

    }
    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        setRefreshEnabled(false)
        setToolbarVisible(true)
        showInlineError = true
        initToolbarNavigation()
        setNavigationBackIcon()
        planSummary = view.findViewById<PlanSummaryView>(R.id.planSummary)
        btnContinue = view.findViewById<Button>(R.id.button)
        btnContinue.setVisibility(View.VISIBLE)
        btnContinue.setText(getString(R.string.continue_))

        componentSimCount = view.findViewById<ConstraintLayout>(R.id.component_sim_count)
        txtCurrentSimCount = view.findViewById<TextView>(R.id.value)
        simCountSubtext = view.findViewById<TextView>(R.id.subtitle)
        textMultiSimInfo = view.findViewById(R.id.textMultiSimInfo)

        productCounter = view.findViewById<IntegerCounterView>(R.id.product_counter)
        txtMaxSimCounter = view.findViewById<TextView>(R.id.txtMaxSimCounter)

        txtSimSelectionHeader = view.findViewById<TextView>(R.id.sim_count_header)
        simSelectionHeaderLeft = view.findViewById<TextView>(R.id.sim_selection_header_left)
        simSelectionHeaderRight = view.findViewById<TextView>(R.id.sim_selection_header_right)
        planSummary.showLoading()
        // The load result comes back asynchronously through handleData; the summary shows its
        // loading state until then.
        viewModel.dispatch(false, DetailsViewModel.Intent.DetailsViewModel_Load)
    }


    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun <T> handleData(state: T) {
        // Only the two listed state types are handled; any other state passes through with no
        // effect.
        when (state) {
            is DetailsViewModel.State.DetailsViewModel_Loaded -> {
                simSelection = state.page
                selectedPlan = state.page
                simSelection?.apply {
                    super.setToolbarTitle(pageTitle.orEmpty())

                    maxSims = maxAllowed
                    simCount = activeSimCount

                    // hasSims is only set to true here and is never set back to false in this
                    // class.
                    if (simCount > zeroValue) {
                        hasSims = true
                    }

                    // Qualified because PlanPage, the apply receiver, also has a
                    // simSelectionHeaderLeft member, and an unqualified name would resolve to it.
                    this@AddMultiSimFragment.simSelectionHeaderLeft.setText(simSelectionHeaderLeft)
                    simSelectionHeaderRight.setText(simSelectionHeaderSubtitle)
                    txtCurrentSimCount.text =
                        "$simCount ${if (simCount > 1) getString(R.string.sims) else getString(R.string.sim)}"
                    txtSimSelectionHeader.setText(simSelection?.pickerHeader)
                    componentSimCount.visibility = if (hasSims) View.VISIBLE else View.GONE
                    txtMaxSimCounter.setText(simSelection?.label)

                    // Adjust counter range based on available SIMs
                    val counterValues = (1..(maxSims - simCount)).toMutableList()
                    // Example: maxSims 5 and simCount 2 give the options [1, 2, 3]; if simCount
                    // reaches maxSims the range 1..0 is empty and the list has no options.
                    productCounter.setList(counterValues)


                    // Every Loaded state replaces the subscription to the counter's event stream,
                    // and each emission rebuilds the summary for the chosen count.
                    disposables.clear()
                    disposables.add(
                        IntegerCounterView.Events.publishState.ofType(Int::class.javaObjectType)
                            .subscribe {
                                // The stream is reached through the IntegerCounterView class
                                // rather than this productCounter, and ofType keeps only Int
                                // emissions.
                                simNumber = it
                                selectedOption = it
                                val itemList = mutableListOf<String>()
                                itemList.addAll(summaryInfo.texts)
                                if(hasSims) {
                                    val simStr = "$simCount ${if (simCount > 1) summaryInfo.existingSimSuffix.multipleSim else summaryInfo.existingSimSuffix.oneSim}"
                                    itemList.add(0, simStr)
                                    itemList.add(1, "${simNumber} ${simNumber.pickLabel(summaryInfo.newSimSuffix)}")
                                }else{

                                    // Index 1 places the new-SIM line after the first summary
                                    // item; if summaryItems is empty it becomes the only item.
                                    itemList.add(minOf(1, itemList.size), "${simNumber} ${simNumber.pickLabel(summaryInfo.newSimSuffix)}")

                                }
                                // Price and subtitle are looked up for the total, existing plus
                                // new. With 2 existing and 1 chosen, the tier with simSeq 3 is
                                // used.
                                planSummary.bind(
                                    summaryInfo.planId,
                                    itemList,
                                    "${(simNumber + simCount).formatPlanPrice()}",
                                    summaryInfo.addonId,
                                    hasSims,
                                    "${(simNumber + simCount).formatPlanSubtitle()}"
                                )

                                // Written on every emission so the ids stay current with the last
                                // count chosen.
                                viewModel.selection.planId = summaryInfo.planId
                                viewModel.selection.addonId = summaryInfo.addonId
                            }
                    )


                    // Builds the first summary right away with the current simNumber (1 by
                    // default), because the subscriber only runs once the counter emits.
                    val summarySublist = mutableListOf<String>()
                    summarySublist.addAll(summaryInfo.texts)

                    if(hasSims) {
                        val simStr = "$simCount ${if (simCount > 1) summaryInfo.existingSimSuffix.multipleSim else summaryInfo.existingSimSuffix.oneSim}"
                        summarySublist.add(0, simStr)
                        summarySublist.add(1, "$simNumber ${simNumber.pickLabel(summaryInfo.newSimSuffix)}")
                    }else{

                        summarySublist.add(minOf(1, summarySublist.size), "$simNumber ${simNumber.pickLabel(summaryInfo.newSimSuffix)}")
                    }

                    planSummary.bind(
                        summaryInfo.planId,
                        summarySublist,
                        "${(simNumber + simCount).formatPlanPrice()}",
                        summaryInfo.addonId,
                        hasSims,
                        "${(simNumber + simCount).formatPlanSubtitle()}"
                    )

                    viewModel.selection.planId = summaryInfo.planId
                    viewModel.selection.addonId = summaryInfo.addonId

                    // promotonText is set either way but is hidden when there are no existing
                    // SIMs.
                    simCountSubtext.setText(promotonText)

                    if(!hasSims)
                        simCountSubtext.visibility = View.GONE

                    textMultiSimInfo.setText(footerTexts)

                    btnContinue.setText(bottomStickyText)

                    // The count is sent as a Double; a missing page or summary sends empty strings
                    // for the ids.
                    btnContinue.setOnClickListener {
                        viewModel.dispatch(
                            false,
                            DetailsViewModel.Intent.DetailsViewModel_GetAdditionalSelections(
                                simSeq = simNumber.toDouble(),
                                planId = this@AddMultiSimFragment.simSelection?.summaryInfo?.planId.orEmpty(),
                                addOnId = this@AddMultiSimFragment.simSelection?.summaryInfo?.addonId.orEmpty()
                            )
                        )
                    }

                }
            }
            // The order's customer and delivery details are in: on to the delivery step.
            is DetailsViewModel.State.DetailsViewModel_CheckoutLoaded -> app.dispatch2.ClickListener(this, 8).onClick(btnContinue)
        }
    }

    override fun getViewModel(): DetailsViewModel = viewModel

    /** The loaded SIM page and the chosen number of SIMs, handed to the view model on continue. */
    @JvmField var selectedPlan: PlanPage? = null
    @JvmField var selectedOption = 1


    /**
     * Any value of 1 or less gets the singular suffix.
     */
    fun Int.pickLabel(items: NewSimSuffix) = if (this > 1) items.multipleSim  else  items.oneSim

    // Price for this many SIMs: every SIM after the first gets the tier discount
    fun Int.formatPlanPrice():String{
        // Stays empty if no discountedPrice entry has a simSeq equal to the receiver. If several
        // match, the last one wins.
        var planPrice=""
        simSelection?.discountedPrice?.forEach {
            if(it.simSeq == this){
                // With existing SIMs every SIM in the tier is charged. Otherwise one SIM is left
                // out of the price. Example: simSeq 3, addonPrice 10, discount 2 gives 3*10 - 2*2
                // = 26 with existing SIMs, or 2*10 - 2*2 = 16 without.
                val value = if(hasSims) {
                    (it.simSeq * simSelection!!.addonPrice).minus((it.simSeq - 1) * it.discount)
                }else{
                    ((it.simSeq - 1) * simSelection!!.addonPrice).minus((it.simSeq - 1) * it.discount)
                }
                // With existing SIMs the price gets a per-month suffix; without them it gets the
                // page's longUnit.
                planPrice = if(hasSims) {
                    "${simSelection!!.summaryInfo.currency} $value/mo"
                }else{
                    "${simSelection!!.summaryInfo.currency} $value ${ simSelection!!.summaryInfo.longUnit}"
                }
            }
        }

        return planPrice
    }

    /**
     * Finds the price the same way as formatPlanPrice, but always charges every SIM in the tier
     * regardless of hasSims and ends with shortUnit. Example: simSeq 3, addonPrice 10, discount 2
     * gives 26.
     */
    fun Int.formatPlanSubtitle():String{
        var planPrice = ""
        simSelection?.discountedPrice?.forEach {
            if(it.simSeq == this){
                val value =(it.simSeq * simSelection!!.addonPrice).minus((it.simSeq - 1) * it.discount)
                planPrice = "${simSelection!!.summaryInfo.currency} $value ${simSelection!!.summaryInfo.shortUnit}"
            }
        }
        return  planPrice
    }


    /**
     * The screen tag and the initial message return the same string.
     */
    override fun getScreenTag(): String =  "AddMultiSimsFragment"
    override fun getInitialMessage(): String = "AddMultiSimsFragment"
}
