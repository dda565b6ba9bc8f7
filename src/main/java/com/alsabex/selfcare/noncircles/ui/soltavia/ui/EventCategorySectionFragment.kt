/*
 * Shows the seating sections for one product and lets the user pick a section before pressing
 * Next. onViewCreated reads the product id, event URL and show timing from the arguments, binds
 * the header, and wires four view-model observers before it starts the section load. The section
 * view reports selection changes back through the Listener callbacks, which turn Next on or off.
 * Next only calls addItemToCart. The move forward happens later, when ticketTypesReady turns true
 * and the observer sends nextBtn to a ClickDispatcher.
 */
package com.alsabex.selfcare.noncircles.ui.soltavia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import app.eventbooking.EventDetails.ShowTiming
import app.eventbooking.EventSections
import app.eventlisteners.EventBookHeaderFragment
import app.instrumentation.Instrumentation
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventCategorySectionView
import com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel.EventCategorySectionViewModel
import com.alsabex.selfcare.tw.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventCategorySectionFragment : EventBookHeaderFragment(),
    EventCategorySectionView.Listener {
    /**
     * Resolved lazily through Koin and scoped to this fragment, so it is first created when
     * onViewCreated reads it.
     */
    val viewModel: EventCategorySectionViewModel by viewModel()
    lateinit var eventCategorySectionView: EventCategorySectionView
    lateinit var progressBar: ProgressBar
    private lateinit var nextBtn: Button
    /**
     * Assigned only in onViewCreated, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productId: String
    private lateinit var headerView: RelativeLayout
    private lateinit var eventUrl: String
    /**
     * Stays null when the arguments have no circles_event_id.
     */
    var circlesEventId: String? = null
    private var showTiming: ShowTiming? = null

    override fun getScreenTag(): String {
        return "EventCategorySectionFragment"
    }

    override fun getInitialMessage(): String {
        return "EventCategorySectionFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_event_category_section, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or product_id key throws right away, so the screen cannot
        // start without a product.
        productId = arguments?.getString("product_id") ?: throw NullPointerException("product_id should not be null")
        circlesEventId = arguments?.getString("circles_event_id")
        nextBtn = view.findViewById(R.id.nextBtn)
        eventCategorySectionView = view.findViewById(R.id.eventCategorySectionView)
        progressBar = view.findViewById(R.id.progressBar)
        headerView = view.findViewById(R.id.headerView)

        // A missing URL falls back to an empty string, so bindHeader always gets a non-null value.
        eventUrl = arguments?.getString("event_url") ?: ""
        // If no timing was passed, bindHeader receives null for both title and venue.
        showTiming = arguments?.getParcelable<ShowTiming>("show_timings")
        bindHeader(eventUrl, showTiming?.title, showTiming?.venue,headerView)
        // All observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
        // and are added again if it is recreated.
        viewModel.loading.observe(viewLifecycleOwner, { isLoading ->
            progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        })

        viewModel.eventSections.observe(viewLifecycleOwner, { eventSections ->
            eventCategorySectionView.setData(eventSections, this)
        })

        // Every emission is passed on, and showErrorDialog ignores anything that is not
        // ViewState.Error.
        viewModel.viewState.observe(viewLifecycleOwner, { viewState ->
            showErrorDialog(this, viewState)
        })
        // Ticket types loaded after Next: on to seat selection (screen 16002).
        viewModel.ticketTypesReady.observe(viewLifecycleOwner) { ready ->
            if (ready) {
                // LiveData replays its last value to new observers. Resetting the flag before
                // dispatching stops a recreated view from navigating a second time.
                viewModel.ticketTypesReady.value = false
                app.ui.listeners.ClickDispatcher(this, 2).onClick(nextBtn)
            }
        }
        // load sections
        viewModel.loadEventSections(productId)
        // Stays disabled until onSectionSelected fires, so addItemToCart cannot run without a
        // section.
        nextBtn.isEnabled = false
        nextBtn.setOnClickListener {
            // Nothing navigates here; the ticketTypesReady observer above handles that once the
            // view model signals it.
            viewModel.addItemToCart(productId)

        }
        // Records a viewLoaded action under a fixed uuid-type identifier each time the view is
        // created.
        Instrumentation.track("343e5918-ef71-47f9-bd47-08646c9fa319", ViewIdentifierType.uuid, null, UserAction.viewLoaded, null)
    }

    /**
     * Builds the dialog text with DialogBuilder and copies each field, plus its extras, into the
     * dialog's arguments bundle. A null error message falls back to the generic loading-error
     * string.
     */
    fun showErrorDialog(fragment: EventCategorySectionFragment, viewState: EventCategorySectionViewModel.ViewState) {
        if (viewState is EventCategorySectionViewModel.ViewState.Error) {
            val builder = DialogBuilder().apply {
                title = fragment.getString(R.string.oops)
                message = viewState.message ?: fragment.getString(R.string.data_loading_error_message_title)
                positiveButton = fragment.getString(R.string.btn_got_it)
            }
            val dialog = SphereDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("x_title", builder.title)
                    putString("x_pos_btn", builder.positiveButton)
                    putString("x_neg_btn", builder.negativeButton)
                    putString("x-msg", builder.message)
                    putAll(builder.extras)
                }
            }
            // Shown through the parent fragment manager under a fixed tag, once for every Error
            // emission.
            dialog.show(fragment.parentFragmentManager, "SphereDialogFragment")
        }
    }

    override fun onSectionSelected(selectedSection: EventSections.SectionSelection.SelectedSection) {
        // Selecting any section enables Next, whatever the selection holds.
        nextBtn.isEnabled = true
    }

    override fun onSelectionCleared(selection: EventSections.SectionSelection) {
        // Clearing the selection disables Next again, so the button follows the section view's
        // current state.
        nextBtn.isEnabled = false
    }

    /** The next button, as the click dispatcher reads it. */
    val nextButton: Button get() = nextBtn

    companion object {
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_VALUE = 0
    }
}
