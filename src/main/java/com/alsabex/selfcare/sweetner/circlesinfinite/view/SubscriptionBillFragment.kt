/*
 * Collects a subscription bill: a spinner of subscription types, an invoice date, an amount and a
 * captured bill image. Type options and all screen texts come from the injected view model's items
 * in onViewCreated, which relies on onCreateView having already inflated the binding. The invoice
 * date is picked in a dialog whose result comes back through onActivityResult. The captured image
 * reaches the screen through UploadCallback. Spinner selections, amount edits and capture results
 * each call updateSubmitState, which decides whether the submit button can be pressed.
 */
package com.alsabex.selfcare.sweetner.circlesinfinite.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import watchers.AfterTextChangedWatcher as TextChangedWatcher
import app.dashboard5.ViewUtils
import app.listeners4.ActionClickListener
import app.listeners4.InvoiceDateDialogFragment
import app.listeners4.SubscriptionSpinnerAdapter
import app.observer.FragmentObserver2
import app.observer.FragmentObserver3
import app.observer.LiveDataObserver3
import app.databinding.SubscriptionBillBinding
import com.alsabex.selfcare.sweetner.circlesinfinite.model.Subscription
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseCaptureDocsFragment
import org.koin.android.ext.android.inject
import java.math.BigDecimal

class SubscriptionBillFragment : BaseCaptureDocsFragment(), View.OnClickListener, View.OnTouchListener {
    lateinit var binding: SubscriptionBillBinding
    val viewModel: CirclesInfiniteViewModel by inject()
    /**
     * Set to the chosen item's name; it stays at its last value when the spinner goes back to
     * position 0.
     */
    var selectedSubscriptionId = ""
    lateinit var adapter: SubscriptionSpinnerAdapter
    /**
     * Read by updateSubmitState as the sign that a bill exists; set on a successful capture and
     * nulled on a capture error.
     */
    var uploadedBillUri: Uri? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results return here before reaching the base class, so super sees
        // only RESULT_OK results with request codes other than 1.
        if (resultCode != Activity.RESULT_OK) return
        // request code 1 is the invoice date picker
        if (requestCode == 1) {
            // A missing intent or extra gives null, which leaves the date field empty.
            val dateInfo = data?.getStringExtra("date_info")
            binding.invoiceDate.setText(dateInfo)
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(view: View?) {
        // The keyboard is hidden and focus leaves the amount field before any click is handled, so
        // an open keyboard never covers the dialog or picker.
        ViewUtils.hideKeyboard(view)
        binding.amountInput.clearFocus()
        if (view != null) when (view.id) {
            R.id.layout_upload_bill -> {
                // The clicked view is itself the upload layout, and findViewById on a view returns
                // that view when the id matches, so the callback binds to this layout's own icon,
                // title and image.
                showCaptureDialog(UploadCallback(view.findViewById(R.id.layout_upload_bill)))
            }
            R.id.sub_bill_invoice_date -> {
                val dateInfo: String = binding.invoiceDate.text.toString()
                // The current field text is handed to the dialog as "invoiceDate", which allows
                // the picker to start from the date already chosen.
                with(InvoiceDateDialogFragment()) {
                    val bundle = Bundle()
                    bundle.putString("invoiceDate", dateInfo)
                    arguments = bundle
                    // Target request code 1 sends the picked date back to onActivityResult under
                    // the "date_info" extra.
                    setTargetFragment(this@SubscriptionBillFragment, 1)
                    show(this@SubscriptionBillFragment.parentFragmentManager, "SubscriptionBillInvoiceDateDialog")
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = SubscriptionBillBinding.inflate(
            inflater,
            viewGroup,
            false
        )
        return binding.root
    }

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        ViewUtils.hideKeyboard(view)
        binding.amountInput.clearFocus()
        // Returning false leaves the touch unconsumed, so the spinner still opens after the
        // keyboard is hidden.
        return false
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val context = requireContext()
        // Each option's list index goes into the Subscription, so position n in the spinner
        // matches options[n]; position 0 counts as no choice.
        val subscriptionList = ArrayList<Subscription>()
        viewModel.subscriptionTypeItem.get()?.options?.forEachIndexed { index, name ->
            subscriptionList.add(Subscription(index, name))
        }
        adapter = SubscriptionSpinnerAdapter(
            context,
            R.layout.item_subscription_layout,
            subscriptionList
        ).also {
            it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding.spinner.adapter = adapter
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // This runs before the position check, so selecting position 0 also disables the
                // submit button.
                updateSubmitState(this@SubscriptionBillFragment)
                if (position == 0) return
                val subscription = (if (adapterView != null) adapterView.getItemAtPosition(position)
                else null) as Subscription
                selectedSubscriptionId = subscription.name
                binding.spinner.setSelection(position)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
        viewModel.subscriptionDateItem.get()?.run {
            binding.invoiceDate.hint = placeholder
            binding.dateTitle.text = title
            binding.dateHelp.text = help
        }
        viewModel.subscriptionAmountItem.get()?.run {
            binding.amountTitle.text = title
            binding.amountHelp.text = help
            binding.amountInput.hint = placeholder
            binding.amountPrefilled.text = prefilled
        }
        viewModel.subscriptionInfo.get()?.run {
            // A missing upload form or content renders as empty text rather than failing.
            binding.infoText.text = Html.fromHtml(uploadForm?.content ?: "")
            binding.footerText.text = footer
            binding.headerText.text = header
            binding.submitButton.text = buttonTitle
        }
        binding.typeTitle.text = viewModel.subscriptionTypeItem.get()?.title ?: ""
        binding.invoiceDate.setOnClickListener(this)
        binding.uploadLayout.setOnClickListener(this)
        // A capture result that arrives after the screen was recreated still reaches this view.
        captureCallback = UploadCallback(binding.uploadLayout)
        binding.spinner.setOnTouchListener(this)
        binding.amountInput.addTextChangedListener(TextChangedWatcher {
            updateSubmitState(this@SubscriptionBillFragment)
        })

        binding.submitButton.setOnClickListener(ActionClickListener(binding, this, 0))
        viewModel.dialogState.observe(
            viewLifecycleOwner,
            LiveDataObserver3(this@SubscriptionBillFragment, 2)
        )
        viewModel.timerValue.observe(
            viewLifecycleOwner, FragmentObserver2(this@SubscriptionBillFragment, 3)
        )
        viewModel.messageEvent.observe(
            viewLifecycleOwner, FragmentObserver3(this@SubscriptionBillFragment, 2)
        )
    }

    override
    fun getToolbarTitle(): String?
        = getString(R.string.bill_waiver_title)

    override
    fun getScreenTag(): String
        = "SubscriptionBillFragment"

    override
    fun getInitialMessage(): String
        = "SubscriptionBillFragment"

    inner class UploadCallback(view: View) :
        BaseCaptureDocsFragment.CaptureCallback {
        /**
         * All three views are looked up inside the view given to the constructor, so the callback
         * only changes that layout.
         */
        private val uploadIcon: ImageView
        private val uploadTitle: TextView
        private val uploadedBill: ImageView

        init {
            uploadedBill = view.findViewById(R.id.uploaded_bill)
            uploadIcon = view.findViewById(R.id.upload_icon)
            uploadTitle = view.findViewById(R.id.upload_title)
        }

        override fun onFileCaptured(uri: Uri, filePath: String, info: BaseCaptureDocsFragment.FileInfo?) {
            // On success the placeholder icon and title are hidden, and the captured image takes
            // their place.
            uploadIcon.visibility = View.GONE
            uploadTitle.visibility = View.GONE
            uploadedBill.visibility = View.VISIBLE
            uploadedBill.setImageURI(uri)
            uploadedBillUri = uri
            updateSubmitState(this@SubscriptionBillFragment)
        }

        override fun onCaptureError(e: Exception) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            // The upload icon and title are shown again and any earlier bill is cleared.
            uploadedBill.visibility = View.GONE
            uploadIcon.visibility = View.VISIBLE
            uploadTitle.visibility = View.VISIBLE
            uploadedBillUri = null
            updateSubmitState(this@SubscriptionBillFragment)
        }
    }

    companion object {
        /**
         * Spinner position treated as no subscription type chosen.
         */
        const val INDEX_ZERO = 0
        /** Request code of the invoice date picker, whose result onActivityResult reads. */
        const val REQUEST_CODE = 1
        /** Class-init marker the Java dispatchers read. */
        const val DEFAULT_VALUE = 0
        fun newInstance(): SubscriptionBillFragment {
            return SubscriptionBillFragment()
        }

        // Enables the submit button only when a type, an invoice date, a positive amount and a bill are set
        fun updateSubmitState(fragment: SubscriptionBillFragment) {
            with(fragment) {
                // The button is disabled and greyed first, so every early return below leaves it
                // disabled.
                binding.submitButton.isClickable = false
                val selectedType = binding.spinner.selectedItemPosition
                binding.submitButton.setBackgroundResource(R.drawable.button_lightgray_bg_disabled_shape_round)

                // Position 0 means no type chosen, so the checks stop here.
                if (selectedType == INDEX_ZERO) return
                val isInvoiceDateValid = binding.invoiceDate.text.isNotEmpty()
                if (!isInvoiceDateValid) {
                    return
                }

                // Text that is not a number, such as "abc" or an empty field, gives null and keeps
                // the button disabled.
                val amount = binding.amountInput.text.toString().toBigDecimalOrNull()
                // A later capture error clears any bill captured earlier.
                val isDocumentUploaded = uploadedBillUri != null
                // For example, "0" parses but is not above zero and stays disabled. "12.50" with a
                // captured bill enables the button.
                if (amount != null && amount > BigDecimal.ZERO && isDocumentUploaded) {
                    binding.submitButton.setBackgroundResource(R.drawable.button_blue_bg_shape_round)
                    binding.submitButton.isClickable = true
                }
            }
        }
    }
}
