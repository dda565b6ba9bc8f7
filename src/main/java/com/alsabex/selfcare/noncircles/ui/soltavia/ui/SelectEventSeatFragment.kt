/*
 * Runs the seat selection step of an event booking. onViewCreated reads the product, event, show
 * timing, category and section from the arguments, binds the views, and observes the view model's
 * ticket types, seat offer, total and UI state. EventSeatOfferView reports quantity and seat picks
 * back through its Listener. A reserved-seating section first loads a seat offer for the chosen
 * quantity, then ticket types once a set is picked; other sections go straight to ticket types.
 * Held seats are given back through releaseSeats in handleBackPressed, and the back stack listener
 * lives from onViewCreated to onDestroyView.
 */
package com.alsabex.selfcare.noncircles.ui.soltavia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import app.eventbooking.EventDetails.ShowTiming
import app.eventbooking.EventSeatMap
import app.eventbooking.TicketType
import app.eventlisteners.ObserverDispatcher
import app.eventlisteners.ObserverDispatcher2
import app.eventlisteners.SeatBackStackListener
import app.eventlisteners.SeatDialogCancelListener
import app.eventlisteners.SeatOfferConfirmListener
import app.eventlisteners.SeatSelectionListenerImpl
import app.observer.FragmentObserver
import app.soltavia.views.QuantitySegues
import app.ui.handlers.ClickDispatcher
import com.alsabex.selfcare.dashboard.telco.view.dialog.DialogClickListener
import com.alsabex.selfcare.discover.movies.MovieFragmentClickListener
import com.alsabex.selfcare.noncircles.ui.soltavia.model.EventSeatSectionType
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventSeatOfferView
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventTicketTypesView
import com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel.SelectEventSeatViewModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dialog.SphereDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.observer.ObserverDispatcher as SeatOfferObserver

/**
 * Seat selection of an event booking: the user picks a quantity, one of the seat sets offered for
 * it (reserved seating) and the ticket types, then goes on to the booking summary.
 */
class SelectEventSeatFragment : BaseFragment(), EventTicketTypesView.Listener, EventSeatOfferView.Listener {

    /** Result of giving back held seats. */
    interface ReservationCallback {
        fun onSuccess()
        fun onFailure()
    }

    /** A seat release the user may also decline. */
    interface SeatOfferCallback : ReservationCallback {
        fun onCancel()
    }

    /** Leaving the screen once the held seats are given back: [onSuccess] when done, [onFailure] when it failed. */
    interface a_2 {
        fun onSuccess()
        fun onFailure()
    }

    /**
     * Obtained through Koin and scoped to this fragment.
     */
    val viewModel: SelectEventSeatViewModel by viewModel()

    lateinit var productId: String
    lateinit var seatOfferView: EventSeatOfferView
    lateinit var ticketTypeView: EventTicketTypesView
    lateinit var scrollView: ScrollView
    lateinit var nextBtn: Button
    lateinit var fullLayoutView: FrameLayout
    lateinit var layout_full_image: WebView
    lateinit var totalAmountView: View
    lateinit var totalAmountText: TextView
    private lateinit var progressBar: ProgressBar
    private var backStackListener: SeatBackStackListener? = null
    @JvmField var eventId: String? = null
    @JvmField var eventTitle: String? = null
    @JvmField var slot: ShowTiming? = null
    @JvmField var category: EventSeatMap.Category? = null
    @JvmField var section: EventSeatMap.Category.Section? = null
    /**
     * Kept in step with each new seat offer by an observer set up in onViewCreated.
     */
    @JvmField var reservationId: String? = null
    /**
     * Read-only view of section.
     */
    val selectedSection get() = section

    override fun getScreenTag() = "SelectEventSeatFragment"

    override fun getInitialMessage() = "SelectEventSeatFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_select_event_seat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // The product id is required: when it is missing, this throws at once and the screen never
        // binds.
        productId = args.getString("product_id") ?: throw NullPointerException("product_id should not be null")
        eventId = args.getString("circles_event_id")
        slot = args.getParcelable("show_timings")
        // Null when no show timing was passed.
        eventTitle = slot?.title
        category = args.getParcelable("selected_category")
        section = args.getParcelable("selected_section")
        seatOfferView = view.findViewById(R.id.seatOfferView)
        ticketTypeView = view.findViewById(R.id.ticketTypeView)
        scrollView = view.findViewById(R.id.scrollView)
        nextBtn = view.findViewById(R.id.nextBtn)
        fullLayoutView = view.findViewById(R.id.full_layout_view)
        layout_full_image = view.findViewById(R.id.layout_full_image)
        totalAmountView = view.findViewById(R.id.totalAmountView)
        totalAmountText = view.findViewById(R.id.totalAmountText)
        progressBar = view.findViewById(R.id.progressBar)
        seatOfferView.listener = this
        nextBtn.setOnClickListener(DialogClickListener(this, 2))
        seatOfferView.findViewById<View>(R.id.zoom_layout).setOnClickListener(MovieFragmentClickListener(this, 2))
        view.findViewById<View>(R.id.closeFullImage).setOnClickListener(ClickDispatcher(this, 1))
        // All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.ticketTypes.observe(viewLifecycleOwner, ObserverDispatcher2(this, 0))
        viewModel.seatOffer.observe(viewLifecycleOwner, SeatOfferObserver(this, 3))
        // A second observer on the same LiveData; it only records the reservation id of each
        // offer.
        viewModel.seatOffer.observe(viewLifecycleOwner) { reservationId = it.reservationId }
        viewModel.totalAmount.observe(viewLifecycleOwner, ObserverDispatcher(this, 0))
        viewModel.uiState.observe(viewLifecycleOwner, FragmentObserver(this, 4))
        // Registered on the activity's fragment manager, which outlives this view, so
        // onDestroyView must remove it.
        backStackListener = SeatBackStackListener(this).also {
            activity?.supportFragmentManager?.addOnBackStackChangedListener(it)
        }
    }

    override fun onDestroyView() {
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * Each index is looked up in a list of "0" followed by the type's comma-separated quantities.
     * With quantities "1, 2, 4", index 2 gives " 2", which is trimmed to 2, and index 0 gives 0.
     * An index past the end, a blank or non-numeric entry, and null quantities all count as 0.
     */
    override fun onQuantitiesChanged(quantities: Map<TicketType, Int>) {
        // The view holds picked option indices; option 0 is "no tickets".
        viewModel.updateTotal(quantities.mapValues { (type, index) ->
            (listOf("0") + type.quantities.orEmpty().split(",")).getOrNull(index)?.trim()?.toIntOrNull() ?: 0
        })
    }

    override fun onQuantityApplied(quantity: Int) {
        // Reserved seating needs a seat offer for the quantity before ticket types, and a missing
        // category, section or seat_mode is sent as an empty string. Any other section type skips
        // the offer.
        if (section?.sectionType == EventSeatSectionType.RESERVED_SEATING.type) {
            viewModel.loadSeatOffer(productId, category?.id.orEmpty(), section?.id.orEmpty(),
                arguments?.getString("seat_mode").orEmpty(), quantity)
        } else {
            viewModel.loadTicketTypes(productId, category?.id)
        }
    }

    override fun onSeatSelected() {
        // A picked seat set leads on to the ticket types of the category.
        viewModel.loadTicketTypes(productId, category?.id)
    }

    /** Asks before giving back the offered seats for a new quantity. */
    override fun onQuantitySelected(segues: QuantitySegues?) {
        // The dialog is not cancelable, so it closes only through one of its two buttons, each of
        // which is given the segues.
        MaterialAlertDialogBuilder(requireContext())
            .setPositiveButton(R.string.continue_, SeatOfferConfirmListener(this, segues))
            .setNegativeButton(R.string.cancel, SeatDialogCancelListener(segues))
            .setCancelable(false)
            .show()
    }

    /** Gives back the held seats before leaving; false when none are held. */
    fun handleBackPressed(): Boolean {
        // Every seat of the current offer, picked or not, is given back.
        val seats = seatOfferView.getSeatsOffered()
        if (seats.isEmpty()) return false
        val leave: a_2 = SeatSelectionListenerImpl(this)
        // The release is kept in the view model's disposables. On success the offer view is
        // cleared before a_2 is told; on failure only a_2 is told. The method returns true at
        // once, before the release finishes.
        viewModel.disposables.add(viewModel.releaseSeats(productId, seats)
            .subscribe({ seatOfferView.refresh(); leave.onSuccess() }, { leave.onFailure() }))
        return true
    }

    fun showErrorDialog(message: String?, title: String?) {
        // A missing title or message falls back to the oops or loading-error string.
        val args = Bundle().apply {
            putString("x_title", title ?: getString(R.string.oops))
            putString("x-msg", message ?: getString(R.string.data_loading_error_message_title))
            putString("x_pos_btn", getString(R.string.btn_got_it))
        }
        // Shown on the parent fragment manager.
        SphereDialogFragment().apply { arguments = args }.show(parentFragmentManager, "SphereDialogFragment")
    }

    companion object {
        const val REQUEST_CODE = 0

        @JvmStatic
        fun renderState(fragment: SelectEventSeatFragment, state: SelectEventSeatViewModel.UiState?) {
            // Loading toggles the progress bar by its flag, Error shows the dialog with the
            // default title, and null does nothing.
            when (state) {
                is SelectEventSeatViewModel.UiState.Loading ->
                    fragment.progressBar.visibility = if (state.loading) View.VISIBLE else View.GONE
                is SelectEventSeatViewModel.UiState.Error -> fragment.showErrorDialog(state.message, null as String?)
                null -> Unit
            }
        }
    }
}
