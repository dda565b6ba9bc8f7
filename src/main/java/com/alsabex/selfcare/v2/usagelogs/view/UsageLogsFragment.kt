/*
 * Screen for picking a date range and requesting its usage logs, driven by UsageLogsViewModel.
 * LiveData fields are observed with the view's lifecycle, while the view model's Rx subjects are
 * subscribed into a composite that is cleared with the view. Submitting shows a confirmation
 * dialog targeted at this fragment with CONFIRM_REQUEST. A RESULT_OK result for that code starts
 * viewModel.requestLogs(), and success or failure is shown in further dialogs.
 */
package com.alsabex.selfcare.v2.usagelogs.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks2.CallbackConsumer
import app.callbacks6.FragmentEventObserver
import app.campaigns.CallbackAdapter
import app.dispatch2.ViewClickHandler
import app.eventlisteners.SwitchingObserver
import app.handlers.MultiActionHandler
import app.observer.FragmentObserver
import app.plus.ui.ObserverRouter
import app.databinding.UsageLogsBinding2
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.selfcare.dashboard.telco.view.dialog.DialogClickListener
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.usagelogs.viewmodel.UsageLogsViewModel
import com.google.android.material.datepicker.CalendarConstraints
import databinding.FragmentUsageLogsBinding
import dialog.SphereDialogFragment
import io.reactivex.disposables.CompositeDisposable
import kotlinx.parcelize.Parcelize
import notification.RxDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Usage logs (#30003): pick a date range and request the usage of its days. */
class UsageLogsFragment : BaseFragment() {
    override fun getScreenTag(): String = "UsageLogsFragment"
    /**
     * The initial message is the screen tag itself, "UsageLogsFragment".
     */
    override fun getInitialMessage(): String = screenTag
    /**
     * Set in onCreateView; the !! reads in onViewCreated depend on that order.
     */
    @JvmField var binding: UsageLogsBinding2? = null
    val viewModel: UsageLogsViewModel by viewModel()
    private val disposables = CompositeDisposable()

    /**
     * Wraps the inflated root in FragmentUsageLogsBinding and keeps it in binding before returning
     * the root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentUsageLogsBinding(null, inflater.inflate(R.layout.fragment_usage_logs, container, false)).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.tvDate.setOnClickListener(ViewClickHandler(this, 12))
        binding!!.submitButton.setOnClickListener(DialogClickListener(this, 14))
        // LiveData is observed with viewLifecycleOwner, so these observers end when the view is
        // destroyed.
        viewModel.rangeStart.observe(viewLifecycleOwner, ObserverRouter(this, 9))
        viewModel.rangeEnd.observe(viewLifecycleOwner, FragmentEventObserver(this, 11))
        viewModel.submitEnabled.observe(viewLifecycleOwner, SwitchingObserver(this, 13))
        viewModel.loaderVisibility.observe(viewLifecycleOwner, FragmentObserver(this, 14))
        // The subjects know nothing of lifecycles, so their subscriptions are collected here and
        // released in onDestroyView.
        disposables.addAll(viewModel.refreshTrigger.subscribe(CallbackAdapter(this, 21)),
            viewModel.refreshSubject.subscribe(RxDispatcher(this, 17)),
            viewModel.success.subscribe(MultiActionHandler(this, 19)),
            viewModel.error.subscribe(CallbackConsumer(this, 21)))
    }

    override fun onDestroyView() {
        // clear() disposes the subscriptions but keeps the composite usable, so a recreated view
        // can subscribe again without duplicates.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Falls back from the error's description to its message; a null error gives a dialog with no
     * title or text. Request code 0 means no result comes back.
     */
    fun showErrorDialog(error: GeneralServiceException?) = show(error?.title, error?.description ?: error?.message, 0)

    private fun show(title: String?, message: String?, requestCode: Int) {
        val dialog = SphereDialogFragment.make { this.title = title; this.message = message; positiveButton = getString(android.R.string.ok) }
        // Only a non-zero code makes this fragment the dialog's target, so only the confirmation
        // dialog reports to onActivityResult.
        if (requestCode != 0) dialog.setTargetFragment(this, requestCode)
        dialog.show(parentFragmentManager, "SphereDialogFragment")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a confirmed CONFIRM_REQUEST sends the request; any other code or result goes to the
        // default handling.
        if (requestCode == CONFIRM_REQUEST && resultCode == Activity.RESULT_OK) viewModel.requestLogs()
        else super.onActivityResult(requestCode, resultCode, data)
    }

    /** Opens the calendar for a range of past days; the chosen range goes to [DateRangeListener]. */
    fun showDateRangePicker() {
        // Both the end bound and the validator stop the calendar at the current time.
        val constraints = CalendarConstraints.Builder()
            .setEnd(System.currentTimeMillis())
            .setValidator(DatePickerValidator())
            .build()
        val picker = com.google.android.material.datepicker.MaterialDatePicker.Builder.dateRangePicker()
            .setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
            .setCalendarConstraints(constraints)
            .setTitleText(R.string.mtrl_picker_range_header_title)
            .setInputMode(com.google.android.material.datepicker.MaterialDatePicker.INPUT_MODE_CALENDAR)
            .build()
        // The chosen range is handed to usagelogs.DateRangeListener when the positive button is
        // pressed.
        picker.addOnPositiveButtonClickListener(usagelogs.DateRangeListener(this))
        picker.show(parentFragmentManager, "DatePicker")
    }

    /** Only days up to today can be picked. */
    @Parcelize
    class DatePickerValidator() : CalendarConstraints.DateValidator {
        /**
         * Compared with the clock at each check, so the last pickable day moves forward as time
         * passes.
         */
        override fun isValid(date: Long) = date <= System.currentTimeMillis()
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_STATE = 0
        /**
         * Matched in onActivityResult to recognise the confirmation dialog's result.
         */
        private const val CONFIRM_REQUEST = 302

        @JvmStatic
        fun newInstance(args: Bundle?) = UsageLogsFragment().apply { arguments = args }

        @JvmStatic
        fun showConfirmationDialog(fragment: UsageLogsFragment, show: Boolean?) {
            // Shows nothing for false or null. The dialog's message is the date label's current
            // text, e.g. the range chosen in the picker.
            if (show == true) fragment.show(fragment.getString(R.string.confirm), fragment.binding?.tvDate?.text?.toString(), CONFIRM_REQUEST)
        }

        @JvmStatic
        fun showSuccessDialog(fragment: UsageLogsFragment, done: Boolean?) {
            // Shows nothing for false or null; the dialog has only a title, and with code 0 it
            // sends no result back.
            if (done == true) fragment.show(fragment.getString(R.string.success), null, 0)
        }
    }
}
