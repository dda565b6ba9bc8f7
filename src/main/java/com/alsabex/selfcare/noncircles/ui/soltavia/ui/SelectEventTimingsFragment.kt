/*
 * Shows the show timings of one event and lets the user pick one before going on. onViewCreated
 * binds the views, attaches observers for timings, errors and events to the view lifecycle, then
 * starts the load with the event id from the arguments. A tap on a timing from the adapter stores
 * it and enables the next button. showErrorDialog is a static entry point that turns an error
 * state into a dialog.
 */
package com.alsabex.selfcare.noncircles.ui.soltavia.ui

import app.util2.DashboardUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel.EventTimingViewModel
import com.alsabex.selfcare.tw.R
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.instrumentation.Instrumentation
import io.reactivex.disposables.CompositeDisposable
import app.eventbooking.EventDetails.ShowTiming
import app.eventlisteners.EventBookHeaderFragment
import w8.TimingsObserver
import app.observer.FragmentObserver2 as FragmentObserver
import app.observer.LiveDataObserver3 as LiveDataObserver

class SelectEventTimingsFragment : EventBookHeaderFragment(), EventShowTimingsAdapter.OnTimingActionListener {

    private val disposables = CompositeDisposable()

    /**
     * Exposed as plain Java fields. Each click replaces the stored timing, so it always holds the
     * last one picked.
     */
    @JvmField var selectedTiming: ShowTiming? = null
    @JvmField var circlesEventId: String? = null

    val viewModel by viewModel<EventTimingViewModel>()

    lateinit var progressBar: ProgressBar
    lateinit var nextBtn: Button
    lateinit var timingsRecyclerView: RecyclerView

    override fun navigateBack() {
        // `activity?.` turns a detached fragment into a no-op. The helper check skips the back
        // press when it reports the activity as finished.
        if (!DashboardUtils.isActivityFinished(activity)) {
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_event_timings_selection, container, false)
    }

    override fun onDestroyView() {
        // Subscriptions held here are released together with the view, before the base class tears
        // down.
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progressBar)
        nextBtn = view.findViewById(R.id.nextBtn)
        timingsRecyclerView = view.findViewById(R.id.showTimingsRecyclerView)
        viewModel.timings.observe(viewLifecycleOwner, TimingsObserver(this, 3))
        viewModel.error.observe(viewLifecycleOwner, LiveDataObserver(this, 1))
        // A missing "event_id" argument throws here. The timings and error observers are already
        // attached, so the load result reaches them.
        viewModel.loadEvent(arguments?.getString("event_id") ?: throw NullPointerException("event id must not be null"))
        // This value is optional and stays null when the argument is absent.
        circlesEventId = arguments?.getString("circles_event_id")
        // Because LiveData hands its latest value to a new observer, a value set by the load
        // before this line is still delivered.
        viewModel.events.observe(viewLifecycleOwner, FragmentObserver(this, 2))

        Instrumentation.track("a3be19ee-8ea9-40d6-9ede-56e6b37fc387", ViewIdentifierType.uuid, null, UserAction.viewLoaded, null)
    }

    /**
     * Event listeners
     */

    override fun onShowTimingClicked(timing: ShowTiming) {
        // Next stays usable only once a timing has been chosen.
        nextBtn.isEnabled = true
        selectedTiming = timing
    }

    override fun onHeaderClicked() {
        navigateBack()
    }

    override fun getScreenTag(): String {
        return "SelectEventTimingsFragment"
    }

    override fun getInitialMessage(): String {
        return "SelectEventTimingsFragment"
    }

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val requestCode = 0
        private const val DEFAULT_POSITION = 0

        /**
         * Error dialog
         */
        @JvmStatic
        fun showErrorDialog(fragment: SelectEventTimingsFragment, state: EventTimingViewModel.State?) {
            // Any other state, including null, shows nothing.
            if (state is EventTimingViewModel.State.Error) {
                val builder = DialogBuilder().apply {
                    title = fragment.getString(R.string.oops)
                    // Falls back to the generic loading-error text when the error carries no
                    // message.
                    message = state.message ?: fragment.getString(R.string.data_loading_error_message_title)
                    positiveButton = fragment.getString(R.string.btn_got_it)
                }
                val dialog = SphereDialogFragment()
                // The builder's fields are copied into the dialog's arguments, and its extras are
                // merged in last.
                dialog.arguments = Bundle().apply {
                    putString("x_title", builder.title)
                    putString("x_pos_btn", builder.positiveButton)
                    putString("x_neg_btn", builder.negativeButton)
                    putString("x-msg", builder.message)
                    putAll(builder.extras)
                }
                // The dialog is shown through the fragment's parent manager under a fixed tag.
                dialog.show(fragment.parentFragmentManager, "SphereDialogFragment")
            }
        }
    }
}
