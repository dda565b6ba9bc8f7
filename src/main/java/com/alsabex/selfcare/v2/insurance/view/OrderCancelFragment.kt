/*
 * Shows an insured order's details before cancellation and cancels it after a yes/no confirmation.
 * Views are bound in onCreateView. onViewCreated then refreshes the event sink, wires the cancel
 * button, observes the view model's state and statusData, and calls load(). The cancel button
 * opens a dialog whose answer comes back to this fragment through onConfirm or onCancel. onConfirm
 * calls viewModel.cancel() and, on success, opens screen 100 through the host.
 */
package com.alsabex.selfcare.v2.insurance.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.Keep
import app.eventlisteners.StateObserver as ObserverDispatcher
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import insurance.EventSink
import org.koin.android.ext.android.inject
import app.sphere.order.SphereStatusViewModel

class OrderCancelFragment : MVVMBaseFragment(), ConfirmationDialogFragment.ConfirmationDialogCallback {
    override fun getInitialMessage(): String
        = "OrderCancelFragment"
    override fun getScreenTag(): String
        = "OrderCancelFragment"
    @JvmField
    var deeplinkNavigator: DeeplinkManager.DeeplinkContainer? = null
    private lateinit var titleText: TextView
    private lateinit var policyTitleText: TextView
    private lateinit var policyValueText: TextView
    private lateinit var policyEndDateTitle: TextView
    private lateinit var policyEndDateValue: TextView
    private lateinit var policyNameTitle: TextView
    private lateinit var policyNameValue: TextView
    private lateinit var nricTitle: TextView
    private lateinit var nricValue: TextView
    private lateinit var noticeText: TextView
    private lateinit var cancelButton: Button
    private val viewModelLazy: kotlin.Lazy<SphereStatusViewModel> = inject()
    private val insuranceRepositoryLazy: kotlin.Lazy<EventSink> = inject()

    val viewModel: SphereStatusViewModel
        get() = viewModelLazy.value
    override fun getViewModel(): com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel<*> = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement DeeplinkContainer, or this cast throws
        // ClassCastException.
        deeplinkNavigator = context as DeeplinkManager.DeeplinkContainer?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_insurance_cancel, container, false)
        // Views are bound here, before the base class builds the content view, so they are ready
        // when onViewCreated starts observing.
        titleText = view.findViewById(R.id.tvTitle)
        policyTitleText = view.findViewById(R.id.policy_title)
        policyValueText = view.findViewById(R.id.policy_value)
        policyEndDateTitle = view.findViewById(R.id.policy_end_date_title)
        policyEndDateValue = view.findViewById(R.id.policy_end_date_value)
        policyNameTitle = view.findViewById(R.id.policy_name_title)
        policyNameValue = view.findViewById(R.id.policy_name_value)
        nricTitle = view.findViewById(R.id.nric_title)
        nricValue = view.findViewById(R.id.nric_value)
        noticeText = view.findViewById(R.id.tvNotice)
        cancelButton = view.findViewById(R.id.cancel_button)
        return createContentView(inflater, view, container, false, viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, before the state is observed.
        insuranceRepositoryLazy.value.refresh()
        cancelButton.setOnClickListener { cancel() }
        viewModel.state.observe(viewLifecycleOwner, object : ObserverDispatcher<SphereOrderViewState?, SphereStatusViewModel>(this) {
            override fun onSuccess(data: SphereOrderViewState?) {
                indicateLoading(false)
                var cancel: Cancel? = null
                // A null state or a null cancel section leaves every field with its layout text.
                if (data != null) {
                    cancel = data.cancel
                }
                // Components are taken by position, so the third one fills the end-date row. Only
                // title, policy number, that date, name, id number, notice, the second success
                // entry and error are used.
                cancel?.let { (title, policyNo, startDate, name, nricNumber, notice, success, success1, error, error1) ->
                    noticeText.text = viewModel.getMessage(notice)
                    titleText.text = title
                    policyValueText.text = policyNo
                    policyEndDateValue.text = startDate
                    policyNameValue.text = name
                    nricValue.text = nricNumber
                    // Without an error entry, the button keeps its layout label and enabled state.
                    // With one, the entry's text and state flag decide the label and whether
                    // cancelling is possible.
                    error?.let {
                        cancelButton.text = it.text
                        cancelButton.isEnabled = it.state
                        viewModel.getError().apply {
                            text = success1.text
                        }
                    }
                }
            }

            // A failed load only stops the spinner and shows the view model's error.
            override fun onFailure(t: Throwable?) {
                indicateLoading(false)
                showErrorDialog(viewModel.getError())
            }

            override fun onLoading(data: SphereOrderViewState?) {
                indicateLoading(true)
            }
        })
        viewModel.statusData.observe(viewLifecycleOwner, app.eventlisteners.ObserverDispatcher(this, 3))
        viewModel.load()
    }

    /**
     * Cancellation goes through a yes/no confirmation dialog. viewModel.cancel() runs only on
     * confirm. The screen itself takes the answer, so a dialog recreated with it still reaches it.
     */
    private fun cancel() {
        showDialog(this, viewModel.getConfirmationMessage(), getString(R.string.yes), getString(R.string.no))
    }

    /**
     * Runs only on confirm. With no host navigator, success just stops the spinner and stays on
     * this screen. A failed cancel also only stops the spinner, with no message shown.
     */
    override fun onConfirm(data: Bundle?) {
        indicateLoading(true)
        viewModel.cancel().subscribe(object : SimpleConsumer<SphereOrderViewState?> {
            override fun onSuccess(data: SphereOrderViewState?) {
                indicateLoading(false)
                (deeplinkNavigator?:return).openFragmentWithArgs(100, true, null)
            }

            override fun onError(thr: Throwable?) {
                indicateLoading(false)
            }
        })
    }

    /**
     * Declining leaves the screen and the order unchanged.
     */
    override fun onCancel(data: Bundle?) {

    }

    companion object {
        @Keep
        @JvmStatic
        fun newInstance(): OrderCancelFragment {
            return OrderCancelFragment()
        }

        const val DEFAULT_INDEX = 0
    }

    /** The insurance flow's event sink. */
    val analytics: EventSink
        get() = insuranceRepositoryLazy.value
}
