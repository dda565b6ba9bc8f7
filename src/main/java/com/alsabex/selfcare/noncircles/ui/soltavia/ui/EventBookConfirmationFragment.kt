/*
 * Drives the last step of an event booking. It reads an EventConfirmationInfo from the fragment
 * arguments, shows the event, seat and price summary, and lets the user apply a promo code, accept
 * the terms and submit. onViewCreated must run first, because it binds every lateinit view and
 * productId that the click handlers, updatePriceSummary and submitBooking read later. Ticket
 * counts, seat ids and the applied promo are kept in fields that these methods share. The view
 * model's LiveData streams lead back into handleViewState and the payment dialogs. Booking starts
 * from the next button, or from onActivityResult once user details arrive.
 */
package com.alsabex.selfcare.noncircles.ui.soltavia.ui

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AppAlertDialogBuilder
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import app.callbacks6.FragmentEventObserver
import app.click.ClickListener
import com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel.EventBookConfirmationViewModel
import com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel.SelectEventSeatViewModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.service.mapper.CurrencyMappers
import com.alsabex.selfcare.v2.sphere.widget.PaymentMethodView
import app.datetime.DateFormatter
import app.eventlisteners.CirclesTermsSpan as AppTermsSpan
import app.eventlisteners.ConfirmationCheckListener
import app.eventlisteners.EventBookHeaderFragment
import app.eventlisteners.SoltaviaTermsSpan
import app.eventlisteners.SwitchingObserver
import booking.EventConfirmationInfo
import app.eventbooking.EventDetails.ShowTiming
import app.eventbooking.PromoCodeResponse as PromoCodeResult
import app.eventbooking.SeatOfferData
import app.eventbooking.EventSeatMap
import app.eventbooking.TicketType
import app.eventbooking.UserDetails
import app.sphere.model.MoneyAmount
import app.map.FragmentFactory
import app.observer.FragmentObserver as ViewStateObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retries.limitRetries
import app.plus.ui.ObserverRouter
import io.reactivex.rxkotlin.plusAssign
import app.insurance.data.SessionStore
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import tasks.PaymentProcessingRunnable
import tracking.EventBookAnalytics
import watchers.AfterTextChangedWatcher
import java.math.BigDecimal
import java.time.ZonedDateTime
import java.util.ArrayList
import kotlin.reflect.KProperty

class EventBookConfirmationFragment : EventBookHeaderFragment(), View.OnClickListener {

    val eventBookViewModel: EventBookConfirmationViewModel by viewModel()

    val selectSeatViewModel: SelectEventSeatViewModel by viewModel()

    /**
     * Supplies the account icon and number shown in the payment method row.
     */
    val paymentCard by inject<SessionStore>()
    val analyticsTracker by inject<EventBookAnalytics>()

    /**
     * Bound to the main looper, so timeoutRunnable runs on the UI thread; onDestroyView removes it
     * from this handler.
     */
    @JvmField val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Maps each ticket type to its chosen quantity. updatePriceSummary and the seat summary line
     * sum these values, and submitBooking sends the map as is.
     */
    val ticketCounts = mutableMapOf<TicketType, Int>()

    lateinit var productId: String
    @JvmField var bookingReference: String? = null
    var eventTitleText: String? = null
    @JvmField var eventInfo: ShowTiming? = null
    var seatCategory: EventSeatMap.Category? = null
    var seatSection: EventSeatMap.Category.Section? = null
    /**
     * Seat ids and add-on ids are kept apart, but releasing them on the edit-time path joins both
     * into one list.
     */
    var selectedSeatIds = ArrayList<Long>()
    var selectedAddOnIds = ArrayList<Long>()
    var seatAssignments: SeatOfferData.OfferedSet? = null
    var seatAreaId: String? = null
    var processingDialog: AlertDialog? = null
    @JvmField var requestCount = 0
    var confirmationInfo: EventConfirmationInfo? = null
    /**
     * Set only by a PromoApplied state. While it is non-null, the total shown is the promo's
     * finalAmount and getValidPromoCode returns the typed code.
     */
    @JvmField var appliedPromo: PromoCodeResult? = null

    lateinit var editTimeImage: ImageView
    lateinit var editSeatImage: ImageView
    lateinit var termsConditionText: TextView
    lateinit var termsConditionCheckbox: AppCompatCheckBox
    lateinit var nextButton: Button
    lateinit var paymentMethodView: PaymentMethodView
    lateinit var applyCodeButton: Button
    lateinit var promoCodeEditText: EditText
    lateinit var promoStatusText: TextView
    lateinit var promoCodeDataLayout: LinearLayout
    lateinit var progressBar: ProgressBar
    lateinit var eventDateText: TextView
    lateinit var eventTimeText: TextView
    lateinit var eventVenueText: TextView
    lateinit var eventNameText: TextView
    lateinit var headerView: RelativeLayout
    lateinit var eventSeatsText: TextView
    lateinit var ticketPriceText: TextView
    lateinit var soltaviaFeeText: TextView
    lateinit var discountAmountText: TextView
    lateinit var totalPriceText: TextView

    private val fragmentScreenTag = "EventBookConfirmationFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_event_book_confirmation, container, false)
    }

    override fun onDestroyView() {
        uiHandler.removeCallbacks(timeoutRunnable)    // clear any pending runnable before teardown
        super.onDestroyView()
    }

    /**
     * updatePriceSummary writes the currency of each ticket type here, so the last entry iterated
     * decides the currency label. When the map is empty it stays at its earlier value, "" at
     * first.
     */
    var currencyText: String by CurrencyTextDelegate("")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every later field comes from this parcelable, so a missing argument leaves them all
        // null.
        confirmationInfo = arguments?.getParcelable("event_confirmation_info")
        bookingReference = confirmationInfo?.bookingReference
        // productId is lateinit and used by release and booking calls. Without a product id in the
        // arguments, the fragment fails here, before any view is bound.
        productId = confirmationInfo?.productId ?: throw NullPointerException("product id cannot be null")
        editTimeImage = view.findViewById(R.id.editTime)
        editSeatImage = view.findViewById(R.id.editSeatImage)
        termsConditionText = view.findViewById(R.id.termsConditionText)
        termsConditionCheckbox = view.findViewById(R.id.termsConditionCheckbox)
        nextButton = view.findViewById(R.id.nextBtn)
        paymentMethodView = view.findViewById(R.id.pmvPayment)
        applyCodeButton = view.findViewById(R.id.btnApplyCode)
        promoCodeEditText = view.findViewById(R.id.etPromoCode)
        promoStatusText = view.findViewById(R.id.tvPromoStatus)
        promoCodeDataLayout = view.findViewById(R.id.llPromoCodeData)
        progressBar = view.findViewById(R.id.progressBar)
        eventDateText = view.findViewById(R.id.eventDateText)
        eventTimeText = view.findViewById(R.id.eventTimeText)
        eventVenueText = view.findViewById(R.id.eventVenueText)
        eventNameText = view.findViewById(R.id.eventNameText)
        headerView = view.findViewById(R.id.headerView)
        eventSeatsText = view.findViewById(R.id.eventSeatsText)
        ticketPriceText = view.findViewById(R.id.ticketPriceText)
        soltaviaFeeText = view.findViewById(R.id.soltaviaFeeText)
        discountAmountText = view.findViewById(R.id.tvDiscountAmt)
        totalPriceText = view.findViewById(R.id.totalPriceText)

        eventTitleText = confirmationInfo?.eventTitle
        eventInfo = confirmationInfo?.eventInfo
        seatSection = confirmationInfo?.seatSection
        seatCategory = confirmationInfo?.seatCategory
        seatAreaId = confirmationInfo?.seatAreaId
        seatAssignments = confirmationInfo?.seatAssignments
        // These lists are cleared and refilled in place, so a recreated view does not repeat ids.
        selectedSeatIds.clear()
        selectedAddOnIds.clear()
        confirmationInfo?.selectedSeatIds?.let { selectedSeatIds.addAll(it) }
        confirmationInfo?.selectedAddOnIds?.let { selectedAddOnIds.addAll(it) }
        confirmationInfo?.ticketCounts?.let { ticketCounts.putAll(it) }

        // All four streams are observed with viewLifecycleOwner, so their observers detach when
        // the view is destroyed and are added again on a new view.
        eventBookViewModel.viewState.observe(viewLifecycleOwner, ViewStateObserver(this, 3))
        eventBookViewModel.bookingState.observe(viewLifecycleOwner, ObserverRouter(this, 2))
        eventBookViewModel.paymentState.observe(viewLifecycleOwner, FragmentEventObserver(this, 2))
        eventBookViewModel.progressState.observe(viewLifecycleOwner, SwitchingObserver(this, 0))
        // Falls back to an empty title when the info has none, so bindHeader always gets a
        // non-null string.
        val title = confirmationInfo?.eventTitle ?: ""
        eventTitleText = title
        eventInfo = confirmationInfo?.eventInfo
        bindHeader(title, null, null, headerView)
        eventNameText.text = eventInfo?.name
        nextButton.text = getString(R.string.event_book_confirmation)
        val soltaviaSpan = SoltaviaTermsSpan(this)
        val appTermsSpan = AppTermsSpan(this)
        val spannableString = SpannableString(getString(R.string.event_soltavia_terms_conditions))
        // The span ranges are fixed character offsets into the string resource. The text must be
        // at least 69 characters long, and the linked words must sit at exactly those offsets in
        // every translation.
        spannableString.setSpan(soltaviaSpan, 32, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(appTermsSpan, 50, 69, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsConditionText.text = spannableString
        // LinkMovementMethod is what makes the clickable spans react to touches; the transparent
        // highlight hides the press colour.
        termsConditionText.movementMethod = LinkMovementMethod.getInstance()
        termsConditionText.highlightColor = Color.TRANSPARENT
        nextButton.setOnClickListener(this)
        eventInfo?.let {
            // ZonedDateTime.parse needs an ISO-8601 date-time with offset or zone and throws
            // DateTimeParseException otherwise. The date is built as day number, full month name
            // and four-digit year, and the time is shown in 12-hour form with AM/PM.
            val dateTime = ZonedDateTime.parse(it.startDateTime)
            eventDateText.text = (dateTime.dayOfMonth.toString() +
                " " + (DateFormatter.format(dateTime, "MMMM")) +
                " " + (DateFormatter.format(dateTime, "yyyy"))
            )
            eventTimeText.text = (DateFormatter.format(dateTime, "hh:mm a"))
            eventVenueText.text = it.venue
        }
        // Builds the seat line: the total quantity, then "section, category", then on a new line
        // each assigned seat as "row number". For example, counts of 2 and 1 with two seats give
        // "3x Section, Category\nA 12, A 13".
        val text = StringBuilder()
        var totalQuantity = 0
        ticketCounts.entries.forEach { entry ->
            totalQuantity += entry.value
        }
        text.append(totalQuantity)
        text.append("x ")
        // When a section has a name, its ", " separator is added even if no category name follows.
        seatSection?.let {
            it.name?.let { sectionName ->
                text.append(sectionName)
                text.append(", ")
            }
        }
        seatCategory?.let {
            it.name?.let { categoryName ->
                text.append(categoryName)
            }
        }
        seatAssignments?.let {
            val assignmentText = StringBuilder()
            this.seatAssignments?.seats?.forEachIndexed { index, item ->
                assignmentText.append(item.row)
                assignmentText.append(" ")
                assignmentText.append(item.number)
                // A comma goes after every seat except the last. The count comes from the outer
                // seatAssignments captured as it.
                if (index < it.seats.size - 1) {
                    assignmentText.append(", ")
                }
            }
            text.append("\n")
            text.append(assignmentText.toString())
        }
        eventSeatsText.text = text.toString()
        // The apply button starts disabled and turns on only while the field has text. Any edit
        // hides the earlier promo status message.
        applyCodeButton.isEnabled = false
        promoCodeEditText.addTextChangedListener(AfterTextChangedWatcher {
            applyCodeButton.isEnabled = !it.isNullOrEmpty()
            promoStatusText.visibility = View.INVISIBLE
        })
        applyCodeButton.setOnClickListener(ClickListener(this, 5))
        paymentMethodView.setIcon(paymentCard.accountIcon)
        paymentMethodView.setNumber(paymentCard.accountNumber)
        // Prices are drawn once the views and ticketCounts are in place; a PromoApplied state
        // calls this again.
        updatePriceSummary()
        editTimeImage.setOnClickListener(this)
        editSeatImage.setOnClickListener(this)
        termsConditionText.setOnClickListener(this)
        termsConditionCheckbox.setOnCheckedChangeListener(ConfirmationCheckListener(this))
        analyticsTracker.trackScreenView()
    }

    /**
     * For each ticket type, the quantity times the ticket price adds to selectedPrice, and the
     * quantity times the sum of its fee amounts adds to totalPrice. For example, 2 tickets at 50
     * with fees of 3 and 2 give 100 and 10, so 110 is shown. With an applied promo, the shown
     * total is the promo's finalAmount and its discount appears. The returned value is always the
     * sum without the promo.
     */
    fun updatePriceSummary(): BigDecimal {
        var selectedPrice = BigDecimal.ZERO
        var totalPrice = BigDecimal.ZERO
        ticketCounts.entries.forEach { entry ->
            val quantityBD = BigDecimal.valueOf(entry.value.toLong())
            val addOnsPrice = entry.key.fees.fold(BigDecimal.ZERO) { acc, addOn -> acc + addOn.price.amount }
            val priceCurrency = entry.key.price
            currencyText = priceCurrency.currency
            selectedPrice = selectedPrice.plus(quantityBD * priceCurrency.amount)
            totalPrice = totalPrice.plus(quantityBD * addOnsPrice)
        }
        val formatter = CurrencyMappers.StandardCurrencyFormatter()
        ticketPriceText.text = (formatter.apply(MoneyAmount(currencyText, selectedPrice, "\$")))
        soltaviaFeeText.text = (formatter.apply(MoneyAmount(currencyText, totalPrice, "\$")))
        // The promo branch shows the discount row and takes its total from the promo result; the
        // other branch hides that row and adds the two sums.
        val result = appliedPromo?.let {
            promoCodeDataLayout.visibility = View.VISIBLE
            discountAmountText.text = "-" + formatter.apply(MoneyAmount(currencyText, it.discount, "\$"))
            formatter.apply(MoneyAmount(currencyText, it.finalAmount, "\$"))
        } ?: run {
            promoCodeDataLayout.visibility = View.GONE
            formatter.apply(MoneyAmount(currencyText, selectedPrice + totalPrice, "\$"))
        }
        totalPriceText.text = result
        return totalPrice + selectedPrice
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK from request 1111 with a USER_DETAILS extra stores the details on the view
        // model and submits straight away. Without the extra, nothing happens.
        if (requestCode == 1111) {
            if (resultCode == Activity.RESULT_OK) {                  // RESULT_OK expected (=-1)
                val userDetails: UserDetails? = data?.getParcelableExtra(
                    "USER_DETAILS"
                )
                if (userDetails != null) {
                    eventBookViewModel.userDetails = userDetails
                    submitBooking()
                }
            }
        } else if (requestCode == 100 && resultCode == Activity.RESULT_CANCELED) {
            data?.getStringExtra("order_id")?.let { orderId ->
                val model = eventBookViewModel
                model.disposables += model.repository.cancelOrder(orderId).retryWhen { limitRetries(3L, it) }.subscribe({}, {})
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.termsConditionText -> {
                // Tapping the terms text flips the checkbox and sets the next button to match, so
                // the button is enabled only while the terms are accepted.
                termsConditionCheckbox.isChecked = !termsConditionCheckbox.isChecked
                nextButton.isEnabled = termsConditionCheckbox.isChecked
            }
            R.id.editTime -> {
                // Seat ids and add-on ids are joined into one list so a single release call covers
                // both. Its result is ignored, and the back stack is popped at once.
                val allPreselectedSeatIds = ArrayList<Long>(selectedSeatIds)
                allPreselectedSeatIds.addAll(selectedAddOnIds)
                selectSeatViewModel.releaseSeats(productId, allPreselectedSeatIds).subscribe({}, {})
                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry with id 2 is
                // removed as well.
                fragmentManager?.popBackStackImmediate(2, 1)
            }
            R.id.editSeatImage -> {
                // Pops back to, and including, the entry recorded under this screen's tag.
                fragmentManager?.popBackStackImmediate(fragmentScreenTag, 1)
            }
            R.id.nextBtn -> {
                // The guard keeps a disabled button from submitting or logging a proceed click.
                if (!nextButton.isEnabled) {
                    return
                }
                // With user details already known, booking starts here. Otherwise the host
                // activity, if it is a FragmentFactory, is asked to open another screen, and
                // booking waits for onActivityResult. The proceed click is tracked in both cases.
                if (eventBookViewModel.userDetails != null) {
                    submitBooking()
                } else {
                    (activity as? FragmentFactory)?.createFragment(16006, false, null)
                }
                analyticsTracker.trackProceedClick()
            }
        }
    }

    /**
     * Does nothing when no seat category was passed in. Otherwise it sends every selection field,
     * plus the promo code only if one was applied.
     */
    fun submitBooking() {
        val selectedCategory = seatCategory
        selectedCategory?.let { category ->
            eventBookViewModel.bookTickets(
                productId, ticketCounts, category, seatAreaId,
                selectedSeatIds, selectedAddOnIds, bookingReference,
                getValidPromoCode()
            )
        }
    }

    fun getValidPromoCode(): String? {
        val promoCode = promoCodeEditText.text.toString()
        // Returns the code only when the field has text and a promo result is stored. For example,
        // "ABC" typed but never applied gives null.
        return if (promoCode.isNotEmpty() && appliedPromo != null) promoCode else null
    }

    fun handleViewState(state: EventBookConfirmationViewModel.ViewState) {
        // Every state first dismisses any processing dialog, so an error or promo result always
        // replaces the spinner.
        processingDialog?.dismiss()
        when (state) {
            is EventBookConfirmationViewModel.ViewState.Error -> {
                val dialogBuilder = DialogBuilder()
                dialogBuilder.title = getString(R.string.oops)
                // A null error message falls back to the generic loading-error text. The builder's
                // fields are copied into the arguments under the keys that SphereDialogFragment is
                // given here.
                dialogBuilder.message = state.message ?: getString(R.string.data_loading_error_message_title)
                dialogBuilder.positiveButton = getString(R.string.btn_got_it)
                SphereDialogFragment().also { dialog ->
                    dialog.setArguments(Bundle().apply {
                        putString("x_title", dialogBuilder.title)
                        putString("x_pos_btn", dialogBuilder.positiveButton)
                        putString("x_neg_btn", dialogBuilder.negativeButton)
                        putString("x-msg", dialogBuilder.message)
                        putAll(dialogBuilder.extras)
                    })
                    dialog.show(parentFragmentManager, "SphereDialogFragment")
                }
            }
            is EventBookConfirmationViewModel.ViewState.PromoApplied -> {
                // Stores the promo before redrawing prices, so updatePriceSummary shows its
                // discount and final amount. The field is locked while the button reads "clear".
                appliedPromo = state.promo
                applyCodeButton.setText(R.string.btn_clear)
                promoStatusText.visibility = View.VISIBLE
                promoStatusText.isEnabled = true
                promoStatusText.setText(R.string.soltavia_promo_code_apply_success)
                promoCodeEditText.isEnabled = false
                updatePriceSummary()
                analyticsTracker.trackPromoCode(
                    promoCodeEditText.text.toString(),
                    true
                )
            }
            is EventBookConfirmationViewModel.ViewState.PromoRejected -> {
                // A rejection marks the status text as disabled, unlocks the field for another try
                // and hides the discount row.
                promoStatusText.visibility = View.VISIBLE
                promoStatusText.isEnabled = false
                promoStatusText.setText(R.string.soltavia_promo_code_apply_failed)
                promoCodeEditText.isEnabled = true
                promoCodeDataLayout.visibility = View.GONE
                analyticsTracker.trackPromoCode(
                    promoCodeEditText.text.toString(),
                    false
                )
            }
            else -> {}
        }
    }

    // Posted while the payment processing dialog is shown
    @JvmField val timeoutRunnable = PaymentProcessingRunnable(this, 2)

    fun showPaymentProcessingDialog() {
        // The dialog cannot be cancelled, so it stays until handleViewState dismisses it. The
        // processing dialog field is replaced on each call.
        val dialogBuilder = AppAlertDialogBuilder(requireContext(), 0)
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_payment_processing, null, false)
        val title = view.findViewById<TextView>(R.id.dialogTitle)
        title.text = getString(R.string.event_book_payment_processing)
        val bodyText = view.findViewById<TextView>(R.id.dialogBodyText)
        bodyText.text = getString(R.string.event_book_payment_processing_body)
        dialogBuilder.setView(view)
        dialogBuilder.setCancelable(false)
        processingDialog = dialogBuilder.create()
        processingDialog?.show()
        // post runs the runnable on the next main-loop pass, not after a delay; onDestroyView
        // removes it if it is still queued.
        uiHandler.post(timeoutRunnable)
    }

    /**
     * Shows a retry prompt through the same SphereDialogFragment argument keys as the error state.
     * No negative button text is set on the builder.
     */
    fun showPaymentErrorDialog() {
        val dialogBuilder = DialogBuilder()
        dialogBuilder.title = getString(R.string.event_book_error)
        dialogBuilder.message = getString(R.string.event_book_payment_try_again)
        dialogBuilder.positiveButton = getString(R.string.retry)
        val dialog = SphereDialogFragment()
        dialog.setArguments(Bundle().apply {
            putString("x_title", dialogBuilder.title)
            putString("x_pos_btn", dialogBuilder.positiveButton)
            putString("x_neg_btn", dialogBuilder.negativeButton)
            putString("x-msg", dialogBuilder.message)
            putAll(dialogBuilder.extras)
        })
        dialog.show(parentFragmentManager, "SphereDialogFragment")
    }

    /**
     * The screen tag and the initial message are both this fragment's fixed tag, the same name the
     * edit-seat back-stack pop uses.
     */
    override fun getScreenTag(): String {
        return fragmentScreenTag
    }

    override fun getInitialMessage(): String {
        return fragmentScreenTag
    }

    /** The payment page returned: the order is confirmed while the processing dialog shows. */
    fun onPaymentResult() = showPaymentProcessingDialog()

    /** The event's image, handed on to the order confirmation screen. */
    @JvmField
    var eventImageUrl: String? = null

    /**
     * Gives Java callers static access to the delegated currencyText property and to view-state
     * rendering.
     */
    companion object {
        /** The delegated properties of this screen, as Java dispatchers read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(EventBookConfirmationFragment::currencyText)

        /** Shows a view state of the booking summary. */
        @JvmStatic
        fun renderState(fragment: EventBookConfirmationFragment, state: EventBookConfirmationViewModel.ViewState) =
            fragment.handleViewState(state)
    }
}
