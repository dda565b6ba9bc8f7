/*
 * Collects a delivery address and a delivery time slot for a family plan order, and enables the
 * summary button only when both are complete. The address block's update callback and the slot
 * picker's activity result both write into the shared PlanSelectionViewModel, as customerDetails
 * and selectedPlan. Each of them then re-runs updateSubmitButton, so the button state follows the
 * latest input. A LoadSimInfo load starts when the view is created. A FailureResult arriving in
 * handleData prefills the address, and only then is the summary button's click listener attached.
 */
package com.alsabex.selfcare.v2.familyplan.view

import app.listeners.ClickActionListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import callbacks.FocusListener
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import com.alsabex.selfcare.v2.sphere.widget.SelectorErrorView
import com.alsabex.selfcare.v2.sphere.widget.SphereAddressBlock
import app.ui.handlers.ClickHandler
import helpers.SubmitHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.sphere.model.DeliverySlot
import app.sphere.model.ResidentialAddress
import app.plans.viewmodel.PlanSelectionViewModel

class FamilyPlanDeliveryDetailsFragment : MVVMBaseFragmentV2() {

    private val layoutId: Int = R.layout.fragment_family_plan_delivery_details
    /**
     * Scoped to the activity, so the address and slot written here are seen by any other fragment
     * that shares this activity's PlanSelectionViewModel.
     */
    private val planSelectionViewModel: PlanSelectionViewModel by sharedViewModel()
    private val submitHelper: SubmitHelper by inject()
    /** The family plan analytics, as the Java submit click handler reads them. */
    @JvmField val trackerLazy: Lazy<analytics.FamilyPlanTracker> = inject()

    lateinit var deliverySlotSelector: SelectorErrorView
    lateinit var addressCard: SphereAddressBlock
    lateinit var goToSummary: Button

    override fun getLayoutResId(): Int = layoutId


    override fun onContentViewCreated(rootView: View, savedInstance: Bundle?) {
        setRefreshEnabled(false)
        setToolbarVisible(false)

        // Resize mode shrinks the window for the soft keyboard, so the address fields and the
        // button can stay visible instead of the window panning.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        useErrorDialog = true

        deliverySlotSelector = rootView.findViewById(R.id.delivery_slot_selector)
        addressCard = rootView.findViewById(R.id.address_card)
        goToSummary = rootView.findViewById(R.id.go_to_summary)

        deliverySlotSelector.setOnClickListener(ClickHandler(this, 8))
        addressCard._zipcodeEditText.onFocusChangeListener = FocusListener
        // Each address update stores the new address, which may be null, in the view model and
        // re-checks the button, so an incomplete address disables it.
        addressCard.setOnAddressUpdateCallback(object : (ResidentialAddress?) -> Unit {
            var firstCall = true
            override fun invoke(address: ResidentialAddress?) {
                if (firstCall) {
                    firstCall = false
                }

                getViewModel().customerDetails = address
                updateSubmitButton()
            }
        })

        getViewModel().load(true, PlanSelectionViewModel.PlanSelectionEvent.LoadSimInfo)
        submitHelper.initialize()
    }

    override fun getScreenTag(): String {
        return "FamilyPlanDeliveryDetailsFragment"
    }

    override fun getInitialMessage(): String {
        return "FamilyPlanDeliveryDetailsFragment"
    }

    override fun <T : Any?> handleData(data: T) {
        // Only a FailureResult is handled here; any other data passed in is ignored.
        when (data) {
            is PlanSelectionViewModel.PlanResult.FailureResult -> {
                // The address from the failure's profile prefills the card. The summary button
                // gets its click listener only in this branch, so until such a result arrives,
                // tapping the button does nothing.
                addressCard.setAddress(data.failure.profile.address)
                updateSubmitButton()
                goToSummary.setOnClickListener(ClickActionListener(this, 8))
            }
        }
    }

    /**
     * Enabled only when an address exists with a non-empty street, city, district and zip code,
     * and a slot is stored in selectedPlan. For example, all four fields filled but selectedPlan
     * still null keeps the button disabled, and a zip code of "" does too.
     */
    fun updateSubmitButton() {
        val viewModel = getViewModel()
        val data = viewModel.customerDetails
        val flag = data != null &&
                !data.street.isNullOrEmpty() &&
                !data.city.isNullOrEmpty() &&
                !data.district.isNullOrEmpty() &&
                !data.zipCode.isNullOrEmpty() &&
                viewModel.selectedPlan != null

        goToSummary.setEnabled(flag)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results return early without calling super, so no request code is
        // passed to the base class for them.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // delivery time slot picked
            10206 -> {
                // Reads the picked DeliverySlot from the result extras. The selector text is built
                // as "date, time", so a slot with date D and time T shows "D, T".
                val slot: DeliverySlot? = data?.getParcelableExtra("selected_time_slot")
                deliverySlotSelector.setText("${slot?.date}, ${slot?.time}")
                deliverySlotSelector.setShowError(false)
                // The chosen slot is stored as selectedPlan, which is the second condition
                // updateSubmitButton checks.
                getViewModel().selectedPlan = slot
                updateSubmitButton()
            }
            57005 -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun getViewModel(): PlanSelectionViewModel = planSelectionViewModel

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val requestCode = 0
        const val DEFAULT_FLAG = 0
    }
}
