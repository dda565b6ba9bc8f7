/*
 * Shows a list of renewable plans followed by a list of add-ons in one RecyclerView, joined by a
 * ConcatAdapter, and keeps both filled from a Koin-provided PlanRenewalViewModel. onViewCreated
 * connects the view model's LiveData to the two adapters, a confirmation dialog and navigation. It
 * then asks the view model to load, using the customer_plan and product_purchase arguments.
 * Swipe-to-refresh repeats that same load, and a plan code picked on another screen returns
 * through onActivityResult into the view model's customerPlan. Each navigation value is both
 * followed and logged by the two private Pair extensions at the end.
 */
package com.alsabex.selfcare.ui.planrenewal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.content.Context
import androidx.fragment.app.Fragment
import app.map.FragmentFactory
import app.util2.DashboardUtils
import com.alsabex.selfcare.ui.dialog.DialogHelper
import plan.ui.AddOnListAdapter
import plan.ui.PlanRenewalViewModel
import plan.ui.RenewalPlanAdapter

internal class PlanRenewalFragment : MVVMBaseFragment(),
    SwipeRefreshLayout.OnRefreshListener {
        
    /**
     * Obtained through Koin's viewModel delegate, which scopes the instance to this fragment's
     * ViewModelStore, so it survives configuration changes.
     */
    private val viewModel: PlanRenewalViewModel by viewModel()
    /**
     * Both adapters are created with empty lists in onViewCreated and are filled only by the
     * LiveData observers set up there.
     */
    private lateinit var planAdapter: RenewalPlanAdapter
    lateinit var secondaryAdapter: AddOnListAdapter

    lateinit var swipeContainer: SwipeRefreshLayout

    private lateinit var planRenewalList: RecyclerView

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * The arguments read later are customer_plan and product_purchase; a null bundle makes the
         * load receive null for both.
         */
        fun newInstance(bundle: Bundle?): PlanRenewalFragment {
            val fragment = PlanRenewalFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewModel(): BaseViewModel<*> = viewModel

    /** The host's screen factory, as the Java observers read it; null when the host is not one. */
    @JvmField var listener: FragmentFactory? = null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        listener = context as? FragmentFactory
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result changes nothing, while an OK result without a selected_code extra
        // sets customerPlan to null.
        if (requestCode == 1000001 && resultCode == Activity.RESULT_OK) {
            val code = data?.getStringExtra("selected_code")
            viewModel.customerPlan.set(code)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.layout_plan_renewal_fragment, container, false
        )
        // 11 is the generated binding id of the view model variable
        binding.setVariable(11, viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // Set before loadPlanRenewal runs at the end of this method; an absent flag gives
            // false.
            viewModel.productPurchase = arguments!!.getBoolean("product_purchase", false)
        }
        swipeContainer = view.findViewById(R.id.swipe_container)
        planRenewalList = view.findViewById(R.id.plan_renewal_list)
        initialized = true
        planAdapter = RenewalPlanAdapter("", viewModel, arrayListOf())
        secondaryAdapter = AddOnListAdapter("", viewModel, arrayListOf())
        planRenewalList.layoutManager = LinearLayoutManager(requireActivity().applicationContext)
        // Plans come first in the ConcatAdapter, so the add-on rows always follow the last plan
        // row.
        val concatAdapter = ConcatAdapter(planAdapter, secondaryAdapter)
        planRenewalList.adapter = concatAdapter
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is ShowConfirmationDialog -> showConfirmationDialog(it.message, it.callback)
            }
        }
        // Clears any observers this owner already holds before the two navigation observers below
        // are added, so both of those stay registered together.
        viewModel.navigationData.removeObservers(viewLifecycleOwner)
        viewModel.navigationData.observe(viewLifecycleOwner) {
            it?.navigate(this@PlanRenewalFragment)
        }
        // Add-ons go only to the second adapter; null emissions are ignored.
        viewModel.planInfoData.observe(viewLifecycleOwner) {
            it?.run {
                secondaryAdapter.onAddOnsChanged(this)
            }
        }
        viewModel.renewalPlansData.observe(viewLifecycleOwner) {
            it?.run {
                planAdapter.onPlanChanged(it)
                // Jumps back to the top so a freshly loaded plan list is seen from its first row.
                planRenewalList.smoothScrollToPosition(0)
            }
        }
        // A second observer on the same LiveData: each navigation value is both followed above and
        // logged here.
        viewModel.navigationData.observe(viewLifecycleOwner) {
            it?.handle(
                requireContext(),
                this@PlanRenewalFragment
            )
        }
        swipeContainer.setOnRefreshListener(this)
        viewModel.loadPlanRenewal(
            arguments?.getString("customer_plan"),
            arguments?.getBoolean("product_purchase")
        )
    }

    override fun getToolbarTitle(): String
        = getString(R.string.plan_renewal)

    override fun getScreenTag(): String
        = "PlanRenewalSummaryFragment"

    override fun getInitialMessage(): String = screenTag

    /**
     * Passes the original arguments again, so a plan code chosen through onActivityResult is not
     * passed to this call.
     */
    override fun onRefresh() {
        viewModel.loadPlanRenewal(arguments?.getString("customer_plan"), arguments?.getBoolean("product_purchase"))
    }

    /** A dialog with [message] whose OK button runs [callback]. */
    private fun showConfirmationDialog(message: String?, callback: Runnable) {
        DialogHelper.showDialog(context, getString(R.string.plan_renewal), message, getString(R.string.ok), callback, true)
    }
}

/** Opens screen [Pair.first] with the arguments [Pair.second] through the host activity. */
private fun Pair<Int, Bundle?>.navigate(fragment: Fragment) {
    (fragment.activity as? FragmentFactory)?.createFragment(first, false, second)
}

/** Records the navigation to screen [Pair.first] in analytics. */
@Suppress("UNUSED_PARAMETER")
private fun Pair<Int, Bundle?>.handle(context: Context, fragment: Fragment) {
    // Only the screen id is logged, as a decimal string, so screen 7 gives the label "7"; context
    // and fragment are not used.
    DashboardUtils.logEvent("planRenewalNavigation", "Plan Renewal", "Navigate", first.toString(), null)
}
