/*
 * Shows the user's plan details in a list and lets them confirm reinstating or terminating the
 * plan through confirmation dialogs. A button click opens a SphereDialogFragment whose target is
 * this fragment. The dialog's answer comes back through onActivityResult with request code 2001 or
 * 2002, which dispatches the confirmed action to PaymentViewModel. The view model's state LiveData
 * drives handleState: Success refills the plan list, Completed shows a result dialog that reports
 * back with 2003, and Error shows an exception dialog. With the x-headless argument the fragment
 * creates no view and goes straight to the terminate dialog or, with x-insta-terminate, straight
 * to termination.
 */
package com.alsabex.selfcare.v2.dashboard.etc.rt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import app.image.ImageLoader
import app.map.FragmentFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import payment.PaymentViewModel
import reinstate.PlanDetailsAdapter
import reinstate.PlanDetailsDecoration
import app.util.AppUtils
import app.util.AppUtils.Companion.showDialogIfAdded

class ReinstateTerminateFragment : MVVMBaseFragment() {

    /**
     * Resolved lazily by Koin; handleState reads its state and the click handlers dispatch actions
     * to it.
     */
    private val viewModel: PaymentViewModel by viewModel()
    override fun getViewModel(): com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel<*> = viewModel

    lateinit var rvPlanDetails: RecyclerView

    lateinit var adapter: PlanDetailsAdapter

    lateinit var btnReinstate: Button
    lateinit var btnTerminate: Button

    /**
     * Taken from the host in onAttach; stays null when the host does not implement
     * FragmentFactory, and then a 2003 result does nothing.
     */
    var fragmentFactory: FragmentFactory? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // These lateinit views and the adapter are set only here, so they stay uninitialised in
        // headless mode, where onCreateView returns null and onViewCreated does not run.
        rvPlanDetails = view.findViewById(R.id.rvPlanDetails)
        btnReinstate = view.findViewById(R.id.btnReinstate)
        btnTerminate = view.findViewById(R.id.btnTerminate)


        // The adapter receives a lambda that builds an image loader bound to this fragment.
        adapter = PlanDetailsAdapter {
            ImageLoader.with(this)
        }

        rvPlanDetails.adapter = adapter
        rvPlanDetails.layoutManager = LinearLayoutManager(requireContext())

        rvPlanDetails.isNestedScrollingEnabled = false

        // The decoration is given the adapter so it can read the rowCount and boostIndex values
        // that handleState keeps.
        rvPlanDetails.addItemDecoration(PlanDetailsDecoration(adapter))

        btnReinstate.setOnClickListener { showReinstateConfirmation(it) }
        btnTerminate.setOnClickListener {
            terminateDialog = showTerminateConfirmation(
                    requireContext(), requireFragmentManager(), this
            )
        }

        // Enabled flags and loading are reset before Load is dispatched, so the screen starts from
        // this state on every view creation.
        viewModel.reinstateEnabled.value = true

        viewModel.terminateEnabled.value = true

        viewModel.loading.value = false

        viewModel.dispatch(PaymentViewModel.Action.Load)

        // Observed after dispatching Load; LiveData hands the current value to a new active
        // observer, so a state set during dispatch still reaches handleState.
        viewModel.state.observe(viewLifecycleOwner, Observer { handleState(it) })
    }

    /**
     * Both dialog fields hold the last dialog shown so onActivityResult can dismiss it once the
     * user answers.
     */
    var reinstateDialog: DialogFragment? = null

    var terminateDialog: DialogFragment? = null

    fun showReinstateConfirmation(view: View) {
        val ctx = requireContext()

        val fm = requireFragmentManager()


        // An existing dialog tagged ConfReinstate is reused; only a newly built one gets arguments
        // and the target fragment with request code 2001.
        val confirmReinstate: SphereDialogFragment =
                fm.findFragmentByTag("ConfReinstate") as SphereDialogFragment? ?: run {
                    val builder = DialogBuilder().apply {
                        title = ctx.getString(R.string.title_confirm_reinstate)
                        message = ctx.getString(R.string.msg_confirm_reinstate)
                        positiveButton = ctx.getString(R.string.ncl_reward_confirm)
                        negativeButton = ctx.getString(R.string.rate_dialog_no_thanks)
                    }
                    SphereDialogFragment().also { dialog ->
                        dialog.arguments = Bundle().apply {
                            putString("x_title", builder.title)
                            putString("x_pos_btn", builder.positiveButton)
                            putString("x_neg_btn", builder.negativeButton)
                            putString("x-msg", builder.message)
                            putAll(builder.extras)
                        }
                        dialog.setTargetFragment(this@ReinstateTerminateFragment, 2001)
                    }
                }
        confirmReinstate.show(fm, "ConfReinstate")

        reinstateDialog = confirmReinstate
    }

    /**
     * Routes dialog answers by request code: 2001 and 2002 dispatch only on RESULT_OK but dismiss
     * the dialog on any result, and 2003 asks the host factory for fragment 3001 with kick set to
     * true.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            2001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.dispatch(PaymentViewModel.Action.ReinstateConfirmed)
                }
                reinstateDialog?.dismiss()
            }
            2002 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.dispatch(PaymentViewModel.Action.TerminateConfirmed)
                }
                terminateDialog?.dismiss()
            }
            2003 -> {
                val bundle = bundleOf("kick" to true)
                fragmentFactory?.createFragment(3001, false, bundle)
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A safe cast, so a host that is not a FragmentFactory leaves the field null instead of
        // throwing.
        fragmentFactory = context as? FragmentFactory
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Both flags default to false when arguments or the key are missing.
        val showHeadless = arguments?.getBoolean("x-headless") ?: false

        val instaTerminate = arguments?.getBoolean("x-insta-terminate") ?: false

        return if (showHeadless) {

            // With no view there is no viewLifecycleOwner, so the fragment itself is the lifecycle
            // owner for this observer.
            viewModel.state.observe(this, Observer { handleState(it) })

            if (instaTerminate) {
                viewModel.dispatch(PaymentViewModel.Action.TerminateConfirmed)
            } else {
                terminateDialog = showTerminateConfirmation(
                        requireContext(), requireFragmentManager(), this
                )
            }

            // Returning null means no view is shown and onViewCreated is skipped.
            null
        } else {
            inflater.inflate(R.layout.fragment_reinstate_terminate, container, false).run {

                // The inflated layout and the view model are passed to the base class's
                // createContentView, and its result becomes this fragment's view.
                createContentView(inflater, this, container, false, viewModel)
            }
        }

    }


    /**
     * Success rebuilds the list only when planDetails is non-null; otherwise the adapter keeps its
     * previous rows.
     */
    fun handleState(s: PaymentViewModel.ViewState) {
        when (s) {
            is PaymentViewModel.ViewState.Success -> {
                val paymentWrap = s.details


                (paymentWrap.planDetails)?.let { planDetails ->

                    adapter.items.clear()

                    // rowCount counts the base header and base features; boostIndex is the
                    // position after the boost header plus one per boost option. Example: a base
                    // plan with 3 features and 2 boost options gives rowCount 5 and boostIndex 7,
                    // with 8 items once the footer is added.
                    adapter.rowCount = 0

                    adapter.boostIndex = 0


                    // The base plan adds a bold header followed by one Feature row per feature.
                    planDetails.basePlan?.let { baseManPlan ->

                        adapter.items
                                .add(PlanDetailsAdapter.Item.Header(baseManPlan.title, true))

                        adapter.rowCount += 1


                        baseManPlan.features?.let { iconFeatureList ->
                            for (iconFeature in iconFeatureList) {

                                adapter.items.add(
                                        PlanDetailsAdapter.Item.Feature(
                                                iconFeature.title, iconFeature.iconUrl
                                        )
                                )

                                adapter.rowCount += 1

                            }

                        }
                    }

                    // Boost options are added as plain headers, not Feature rows, and they advance
                    // boostIndex instead of rowCount.
                    planDetails.boostOptions?.let { baseManPlan ->

                        adapter.items
                                .add(PlanDetailsAdapter.Item.Header(baseManPlan.title, true))

                        adapter.rowCount += 1

                        // Stays 0 when there are no boost options.
                        adapter.boostIndex = adapter.rowCount


                        baseManPlan.features?.let { iconFeatureList ->
                            for (iconFeature in iconFeatureList) {

                                adapter.items
                                        .add(PlanDetailsAdapter.Item.Header(iconFeature.title, false))

                                adapter.boostIndex += 1

                            }

                        }
                    }

                    // The footer adds an item without changing either counter.
                    planDetails.meta?.footer?.let { footer ->
                        adapter.items
                                .add(PlanDetailsAdapter.Item.Header(footer, false))
                    }

                    adapter.notifyDataSetChanged()

                }
            }
            is PaymentViewModel.ViewState.Completed -> {
                val result = s.result

                val builder = DialogBuilder().apply {
                    // Falls back to the generic success title when the result has none;
                    // negativeButton is never set here.
                    title = result.title ?: getString(R.string.success)
                    message = result.message
                    positiveButton = getString(R.string.ok)
                }

                val dialog = SphereDialogFragment()

                dialog.arguments = Bundle().apply {
                    putString("x_title", builder.title)
                    putString("x_pos_btn", builder.positiveButton)
                    putString("x_neg_btn", builder.negativeButton)
                    putString("x-msg", builder.message)
                    putAll(builder.extras)
                }

                // Request code 2003 makes onActivityResult open fragment 3001 through the host
                // factory once the dialog reports back.
                dialog.setTargetFragment(this, 2003)

                // The showDialogIfAdded helper from AppUtils displays the dialog under the tag
                // DlgSuccess.
                showDialogIfAdded(dialog, "DlgSuccess")

            }

            is PaymentViewModel.ViewState.Error -> {
                showExceptionDialog(s.throwable)
            }

        }

    }

    override fun getToolbarTitle() = getString(R.string.title_reinstate)

    /**
     * Screen tag and initial message share the same value.
     */
    override fun getScreenTag() = "RTFragment"

    override fun getInitialMessage() = "RTFragment"

    companion object {
        /** The reinstate button's click, dispatched from Java. */
        @JvmStatic
        fun handleClick(fragment: ReinstateTerminateFragment, view: View) = fragment.showReinstateConfirmation(view)

        /**
         * Reuses a dialog already tagged ConfTerminate; the apply binds only to the newly made
         * dialog, so only that one gets the target fragment and request code, which defaults to
         * 2002. Either dialog is then shown and returned so callers can keep it in
         * terminateDialog.
         */
        fun showTerminateConfirmation(ctx: Context, fm: FragmentManager, fragment: Fragment, requestCode: Int = 2002) = ((fm.findFragmentByTag("ConfTerminate") as SphereDialogFragment?) ?: SphereDialogFragment.make {
            title = ctx.getString(R.string.title_confirm_terminate)
            message = ctx.getString(R.string.msg_confirm_terminate)
            positiveButton = ctx.getString(R.string.ncl_reward_confirm)
            negativeButton = ctx.getString(R.string.rate_dialog_no_thanks)
        }.apply {
            setTargetFragment(fragment, requestCode)
        }).also {
            it.show(fm, "ConfTerminate")
        }
    }


}
