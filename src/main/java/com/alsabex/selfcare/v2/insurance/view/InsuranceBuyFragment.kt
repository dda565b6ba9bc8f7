/*
 * Hosts an insurance purchase flow whose steps are swapped into the R.id.container child
 * container. The host shares one SphereOrderViewModel with those steps. When the view is created
 * it resets the view model's loading flags and attaches observers for data and for the next
 * screen. It then copies the product id from its arguments into orderId and asks for a refresh.
 * Child results come back through onActivityResult, matched by the hashCode of each step's
 * companion object, and each match either opens the processing step, reloads the order, or hands
 * the result to the target fragment and closes the flow.
 */
package com.alsabex.selfcare.v2.insurance.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import callbacks.BackPressHandler as OnBackPressedListener
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import com.alsabex.selfcare.v2.sphere.view.passport.rebuy.RebuyStatusFragment
import app.dashboard.observers.FragmentStateObserver
import app.sphere.order.SphereOrderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InsuranceBuyFragment : MVVMBaseFragment(), OnBackPressedListener {

    companion object {
        const val NO_RESULT_CODE = 0

        /**
         * The bundle is attached unchanged. With a null bundle, orderId is never set and the
         * processing step gets no arguments.
         */
        fun newInstance(bundle: Bundle?): InsuranceBuyFragment {
            return InsuranceBuyFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getScreenTag(): String
        = "InsuranceBuyHost"

    /**
     * This is scoped to this fragment. InsuranceBuyProcessingFragment gets the same instance by
     * naming its parent fragment as the view model owner.
     */
    private val orderViewModel by viewModel<SphereOrderViewModel>()

    override fun getViewModel(): SphereOrderViewModel = orderViewModel

    fun showProcessingFragment() {

        // Inside apply, a bare `arguments` would refer to the new fragment's own property. The
        // local copy makes the host's bundle the one passed on.
        val arguments = arguments
        val fragment: Fragment = InsuranceBuyProcessingFragment().apply {
            this.arguments = arguments
        }
        val fragmentManager = childFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        // Replaces the current step without adding to the back stack, so Back does not return to
        // the step it replaced.
        transaction.replace(R.id.container, fragment, "InsuranceBuyProcessingFragment")
        transaction.commitAllowingStateLoss()
    }

    override fun handleBackPressed(): Boolean {

        // Tells the target fragment with a fixed request code and no data. Returning false leaves
        // the press unconsumed, so normal back handling still runs.
        targetFragment?.onActivityResult(100, Activity.RESULT_OK, null)
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each request code is the hashCode of a step's companion object, so the step that sends
        // the result must use that same value.
        if (requestCode == OrderDetailsFragment.Companion.hashCode()) {
            if (resultCode == Activity.RESULT_OK) {
                showProcessingFragment()
            }
        } else if (requestCode == RebuyStatusFragment.Companion.hashCode()) {
            // Any result code other than 16 is ignored.
            if (resultCode == 16) {
                orderViewModel.isLoaded.value = false
                orderViewModel.requestRefresh()
            }
        } else if (requestCode == OrderConfirmFragment.Companion.hashCode()) {
            // This runs whatever the result code is. It forwards the step's data and then pops the
            // activity's back stack, not the child one.
            targetFragment?.onActivityResult(100, Activity.RESULT_OK, data)
            activity?.supportFragmentManager?.popBackStack()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getInitialMessage(): String {
        return ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView =
            inflater.inflate(R.layout.fragment_sphere_passport_rebuy_host, container, false)
        return createContentView(inflater, rootView, container, false, orderViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderViewModel.isFirstLoad.value = false
        orderViewModel.isLoadingMore.value = false
        orderViewModel.data.observe(viewLifecycleOwner, FragmentStateObserver(this, 5))
        // Screens a step asks for (the order confirmation) are pushed over it.
        orderViewModel.nextScreen.observe(viewLifecycleOwner) { next ->
            childFragmentManager.beginTransaction().replace(R.id.container, next).addToBackStack(null).commitAllowingStateLoss()
        }
        // If the key is missing, orderId keeps its earlier value.
        arguments?.getString("insurance_product_id")?.let {
            orderViewModel.orderId = it
        }

        // The refresh runs after the observers are attached, so its results reach them.
        orderViewModel.requestRefresh()
    }
}
