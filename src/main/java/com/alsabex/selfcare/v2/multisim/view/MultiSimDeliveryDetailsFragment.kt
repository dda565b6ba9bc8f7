package com.alsabex.selfcare.v2.multisim.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import app.sphere.model.DeliverySlot
import app.ui.click.ActionClickListener
import app.util.AppUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereDeliverySlotBottomSheet
import com.alsabex.selfcare.v2.sphere.widget.SelectorErrorView
import com.alsabex.selfcare.v2.sphere.widget.SphereAddressBlock
import multisim.DetailsViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Multi-SIM delivery details: the delivery address (prefilled from the checkout, editable) and the
 * delivery slot; continue opens the new order summary.
 */
class MultiSimDeliveryDetailsFragment : MVVMBaseFragmentV2() {

    private val detailsViewModel: DetailsViewModel by sharedViewModel()

    lateinit var deliverySlotSelector: SelectorErrorView
    lateinit var addressCard: SphereAddressBlock
    lateinit var goToSummary: Button

    override fun getLayoutResId(): Int = R.layout.fragment_family_plan_delivery_details

    override fun getViewModel(): DetailsViewModel = detailsViewModel

    override fun getScreenTag(): String = "MultiSimsDeliveryDetailsFragment"

    override fun getInitialMessage(): String = "MultiSimsDeliveryDetailsFragment"

    override fun onContentViewCreated(content: View, savedInstanceState: Bundle?) {
        setRefreshEnabled(false)
        setToolbarVisible(false)
        deliverySlotSelector = content.findViewById(R.id.delivery_slot_selector)
        addressCard = content.findViewById(R.id.address_card)
        goToSummary = content.findViewById(R.id.go_to_summary)
        addressCard.setAddress(detailsViewModel.deliveryAddress)
        detailsViewModel.deliverySlot?.let { deliverySlotSelector.setText(it.displayText) }
        // The slot picker, as the family plan's delivery step offers it: the pre-hook's slots, the pick
        // coming back through onActivityResult.
        deliverySlotSelector.setOnClickListener {
            val sheet = SphereDeliverySlotBottomSheet()
            sheet.arguments = Bundle().apply { putParcelableArrayList("items", ArrayList(detailsViewModel.deliverySlots)) }
            sheet.setTargetFragment(this, SLOT_REQUEST)
            AppUtils.showDialogIfAdded(this, sheet, "SphereDeliverySlotBottomSheet")
        }
        addressCard.setOnAddressUpdateCallback { address ->
            detailsViewModel.deliveryAddress = address
            updateSubmitButton()
        }
        goToSummary.setOnClickListener(ActionClickListener(this, 10))
        updateSubmitButton()
    }

    override fun <T> handleData(data: T) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != SLOT_REQUEST || resultCode != Activity.RESULT_OK) return super.onActivityResult(requestCode, resultCode, data)
        val slot: DeliverySlot = data?.getParcelableExtra("selected_time_slot") ?: return
        detailsViewModel.deliverySlot = slot
        deliverySlotSelector.setText(slot.displayText)
        updateSubmitButton()
    }

    /** Continue needs an address with a street line and postal code, and a delivery slot. */
    private fun updateSubmitButton() {
        val address = detailsViewModel.deliveryAddress
        goToSummary.isEnabled = !address?.addressLine1.isNullOrEmpty() && !address?.postalCode.isNullOrEmpty() &&
            detailsViewModel.deliverySlot != null
    }

    companion object {
        /** Class-init marker read by the Java click listener. */
        const val DEFAULT_CODE = 0
        /** The slot picker's request code, as the family plan's delivery step uses it. */
        private const val SLOT_REQUEST = 10206
    }
}
