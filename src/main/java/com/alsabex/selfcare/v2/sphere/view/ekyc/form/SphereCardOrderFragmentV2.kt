/*
 * Hosts a card order form that serves three flows (new order, redelivery and lost card), chosen by
 * an integer argument and pushed into a view model it shares with its parent fragment. The view
 * model holds the form state as LiveData; this fragment mirrors each field both ways and calls
 * updateSubmitEnabled after each change so the submit button tracks validity. Time slot and
 * delivery reason pickers are launched from view model intents and report back through
 * onActivityResult. Observers are registered in onViewCreated before loadData runs, so loaded
 * values reach the views.
 */
package com.alsabex.selfcare.v2.sphere.view.ekyc.form

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Toast
import adapters.GenderSpinnerAdapter
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import com.alsabex.selfcare.v2.sphere.service.model.User
import app.databinding.SphereCardOrderBinding
import androidx.core.widget.doOnTextChanged as addTextChangedListener
import extensions.highlightText
import extensions.markMandatory
import app.sphere.model.OrderState as DeliveryReason
import app.sphere.model.DeliverySlot as TimeSlot
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import sphere.tracking.SphereSessionCache

/**
 * Argument keys read in onCreateView fill the shared view model, so absent keys leave whatever it
 * already holds.
 */
class SphereCardOrderFragmentV2 : MVVMBaseFragment() {

    /**
     * Flow the order form is opened for.
     */
    enum class OrderType {
        /**
         * Ordinal 0; also used when no order_type_code argument is given.
         */
        ORDER,

        REDELIVERY,

        LOST_CARD
    }

    // Shared with the parent fragment
    private val mViewModel: SphereCardOrderViewModelV2 by viewModel(owner = { ViewModelOwner.from(requireParentFragment()) })

    /**
     * Assigned in onCreateView and read by onActivityResult and every listener, so none of them
     * may run before the view is created.
     */
    lateinit var binding: SphereCardOrderBinding

    /**
     * Every access returns the parent-scoped instance, so state survives this fragment being
     * recreated under the same parent.
     */
    override fun getViewModel(): SphereCardOrderViewModelV2 = mViewModel

    /**
     * Exposed as a Lazy so the instance resolves from Koin on first use; service below delegates
     * to the same Lazy, so both share one object.
     */
    @JvmField val trackerLazy: Lazy<SphereSessionCache> = inject()
    private val service: SphereSessionCache by trackerLazy

    /**
     * Any non-OK result is dropped, leaving the previous selection untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 1) {
            // Code 1 matches the startActivityForResult call for the time slot picker in
            // onViewCreated.
            val timeSlot = data?.getParcelableExtra<TimeSlot>("selected_time_slot")
            // The display text is set before the slot object; observers of this text call
            // updateSubmitEnabled.
            getViewModel().selectedTimeSlotText.value = "${timeSlot?.date}, ${timeSlot?.time}"
            getViewModel().selectedTimeSlot = timeSlot
        }
        if (requestCode == 2) {
            // Code 2 matches the delivery reason picker launch.
            val reason = data?.getParcelableExtra<DeliveryReason>("selected_delivery_reason")
            getViewModel().selectedDeliveryReason.value = reason
            // Shown for any returned reason; only its wording depends on whether the charge is
            // waived.
            binding.deliveryReasonDisclaimer.visibility = View.VISIBLE
            // A null reason takes the charge branch, not the waived one.
            if (reason != null && reason.isChargeWaived) {
                binding.deliveryReasonDisclaimer.text =
                    getString(R.string.email_kyc_order_delivery_disclaimer_waive)
                binding.orderDisclaimer.visibility = View.GONE
            } else {
                // deliveryCharge is formatted afresh for each string and each highlight call.
                binding.deliveryReasonDisclaimer.text = getString(
                    R.string.email_kyc_order_delivery_disclaimer_charge,
                    getViewModel().deliveryCharge?.format(false)
                )
                binding.deliveryReasonDisclaimer.highlightText(
                    (getViewModel().deliveryCharge?.format(false)).toString() to 1
                )
                binding.orderDisclaimer.visibility = View.VISIBLE
                binding.orderDisclaimer.text = getString(
                    R.string.email_kyc_order_disclaimer_charge,
                    getViewModel().deliveryCharge?.format(false)
                )
                binding.orderDisclaimer.highlightText(
                    (getViewModel().deliveryCharge?.format(false)).toString() to 1
                )
            }
        }
        // Runs for every OK result, including request codes other than 1 and 2.
        getViewModel().updateSubmitEnabled()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Resize mode keeps the form fields reachable above the soft keyboard.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = SphereCardOrderBinding.inflate(inflater, container, false)
        // The argument is an enum ordinal: 0, 1 and 2 map to ORDER, REDELIVERY and LOST_CARD, and
        // any other value throws an index exception.
        val type = OrderType.values()[arguments?.getInt("order_type_code") ?: 0]
        val cardOrderViewModel = getViewModel()
        cardOrderViewModel.orderType = type
        // Only the LiveData for the chosen flow is set to true; the other two keep their previous
        // values.
        when (type) {
            OrderType.ORDER -> cardOrderViewModel.orderFlowLiveData.value = true
            OrderType.REDELIVERY -> cardOrderViewModel.redeliveryFlowLiveData.value = true
            OrderType.LOST_CARD -> cardOrderViewModel.lostCardFlowLiveData.value = true
        }
        val titleId = when (type) {
            OrderType.ORDER -> {
                // postValue applies asynchronously on the main thread, after this method returns.
                getViewModel().isFirstLoad.postValue(false)
                service.viewOrderDetail()
                R.string.email_kyc_order_title
            }

            OrderType.REDELIVERY -> R.string.email_kyc_reorder_title
            else -> 0
        }
        if (titleId != 0) {
            binding.title.text = getString(titleId)
        }

        arguments?.getString("sphere_product_id")?.let {
            getViewModel().productCode = it
        }

        arguments?.getString("passport_product_id")?.let {
            getViewModel().passportProductId = it
        }

        arguments?.getString("order_id")?.let {
            getViewModel().orderId = it
        }

        // Posted asynchronously, so it lands after the synchronous setValue calls above.
        getViewModel().isNetworkAvailable.postValue(false)

        return createContentView(inflater, binding.root, container, false, getViewModel())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Treats a null value as disabled.
        getViewModel().submitEnabled.observe(viewLifecycleOwner) {
            binding.submitButton.isEnabled = it == true
        }
        getViewModel().errorMessage.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        // Spinner positions index User.Gender.values(), the same list the adapter is built from,
        // so position and gender stay in step.
        context?.let { ctx ->
            val adapter: ArrayAdapter<User.Gender> =
                GenderSpinnerAdapter(ctx, User.Gender.values().toList())
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_item)
            binding.spGender.setAdapter(adapter)
            binding.spGender.setSelectedListener { position ->
                getViewModel().selectedGender.value = User.Gender.values()[position]
                getViewModel().updateSubmitEnabled()
            }
        }
        binding.createAddress.setOnClickListener {
            getViewModel().createAddress()
        }
        binding.editAddress.setOnClickListener {
            getViewModel().editAddress()
        }
        // The retry button is looked up from the root rather than the binding, and loadData reruns
        // the same load started at the end of this method.
        binding.root.findViewById<View>(R.id.btnTryAgain).setOnClickListener {
            getViewModel().loadData()
        }
        binding.submitButton.setOnClickListener {
            getViewModel().submit()
        }
        // Each address list callback stores its address and then rechecks submit validity.
        binding.homeAddressList.setOnAddressUpdateCallback {
            val cardOrderViewModel = getViewModel()
            cardOrderViewModel.homeAddress = it
            cardOrderViewModel.updateSubmitEnabled()
        }
        binding.deliveryAddressList.setOnAddressUpdateCallback {
            val cardOrderViewModel = getViewModel()
            cardOrderViewModel.deliveryAddress = it
            cardOrderViewModel.updateSubmitEnabled()
        }
        getViewModel().orderFlowLiveData.observe(viewLifecycleOwner) {
            binding.homeAddressList.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        getViewModel().lostCardFlowLiveData.observe(viewLifecycleOwner) {
            binding.orderDisclaimer.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        // Pickers report back through onActivityResult
        binding.cardSelector.setOnClickListener(app.listeners.ClickActionListener(this, 14))
        binding.deliveryReasonSelector.setOnClickListener(app.observer.FlowClickListener(this, 10))
        getViewModel().timeSlotPickerIntent.observe(viewLifecycleOwner) {
            startActivityForResult(it, 1)
        }
        getViewModel().deliveryReasonPickerIntent.observe(viewLifecycleOwner) {
            startActivityForResult(it, 2)
        }
        // Only the redelivery flow shows the edit address control.
        getViewModel().redeliveryFlowLiveData.observe(viewLifecycleOwner) {
            binding.editAddress.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        getViewModel().selectedDeliveryReason.observe(viewLifecycleOwner) {
            getViewModel().updateSubmitEnabled()
        }
        binding.deliveryAddressList.setResidential(true)
        // Any emitted value, whatever its content, finishes the host activity once the order is
        // placed.
        getViewModel().orderPlaced.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
        // Two observers share this LiveData; the second keeps submit validity current whenever the
        // slot text changes.
        getViewModel().selectedTimeSlotText.observe(viewLifecycleOwner, app.ui.listeners2.LiveDataObserver(this, 11))
        getViewModel().selectedTimeSlotText.observe(viewLifecycleOwner) {
            getViewModel().updateSubmitEnabled()
        }
        // If the value matches the switch state, isChecked fires no change event; otherwise the
        // listener below writes the same value back, which ends the cycle.
        getViewModel().termsAccepted.observe(viewLifecycleOwner) {
            binding.termSwitch.isChecked = it == true
        }
        binding.termSwitch.setOnCheckedChangeListener { _, isChecked ->
            getViewModel().termsAccepted.value = isChecked
            getViewModel().updateSubmitEnabled()
        }
        getViewModel().selectedGender.observe(viewLifecycleOwner) {
            getViewModel().updateSubmitEnabled()
        }
        binding.nameEditText.markMandatory(R.string.sphere_shop_mandatory_field)
        // Each keystroke copies the text into the view model.
        binding.nameEditText.addTextChangedListener { text, _, _, _ ->
            getViewModel().nameLiveData.value = text.toString()
            getViewModel().updateSubmitEnabled()
        }
        getViewModel().nameLiveData.observe(viewLifecycleOwner) {
            // The equality check stops setText from calling the text listener again and looping,
            // and keeps the cursor in place while typing.
            if (binding.nameEditText.text.toString() != it) {
                binding.nameEditText.setText(it)
            }
        }
        // Called last so every observer above is already attached when data arrives.
        getViewModel().loadData()
    }

    override fun getScreenTag(): String = "SphereCardOrderFragmentV2"

    override fun getInitialMessage(): String = ""

    companion object {
        /**
         * Same string as getScreenTag.
         */
        const val TAG = "SphereCardOrderFragmentV2"
    }
}
