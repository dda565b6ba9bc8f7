/*
 * Shows a full-screen, non-cancelable opt-in dialog whose texts come from the remote config popup,
 * and keeps the layout's own texts where a value is null or empty. Confirm asks the shared
 * OffersViewModel to search offers. The fragment observes that view model: a Success state opens
 * OptInSuccessDialog, loading true opens a ConfirmationDialog, and loading false closes it by tag.
 * The confirmation dialog targets this fragment, so its result arrives in onActivityResult under
 * REQUEST_LOADING_CODE. There OK repeats the search and CANCELED closes this dialog and notifies
 * the Listener taken from the host context in onAttach.
 */
package com.alsabex.selfcare.dashboard.telco.view.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.tw.R
import app.dashboard5.FileShareUtils
import app.flags.RemoteConfigProxyFactory
import app.flags.TwentyTwentyOptInConfig
import app.instrumentation.Instrumentation
import java.util.Calendar
import offersviewmodel.OffersViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.ui.click.BaseDialogFragment

class OptInDialog: BaseDialogFragment() {
    /**
     * The proxy is built on first access, which is in onViewCreated; the click handlers reuse the
     * same instance.
     */
    val remoteConfig: TwentyTwentyOptInConfig by lazy {
        RemoteConfigProxyFactory.createProxy(TwentyTwentyOptInConfig::class.java)
    }
    lateinit var txtUnlimitedDataTitle: TextView
    lateinit var txtUnlimitedDataDetails: TextView
    lateinit var btnUnlimitedDataConfirm: Button
    lateinit var btnUnlimitedDataCancel: TextView

    @JvmField var listener: Listener? = null

    val viewModel: OffersViewModel by sharedViewModel()

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener stays null when the host does not implement Listener; the safe calls below
        // then skip the notification, but cancel still dismisses.
        listener = context as? Listener
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val style: Int = STYLE_NORMAL
        // The translucent theme with no title bar lets the layout fill the screen over the host.
        val theme: Int = android.R.style.Theme_Translucent_NoTitleBar

        setStyle(style, theme)

        // Back press and outside touches do not close the dialog, so it is closed by the cancel
        // button or the confirmation result.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_unlimited_data_opt_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        txtUnlimitedDataTitle = view.findViewById(R.id.txtUnlimitedDataTitle)
        txtUnlimitedDataDetails = view.findViewById(R.id.txtUnlimitedDataDetails)
        btnUnlimitedDataConfirm = view.findViewById(R.id.btnUnlimitedDataConfirm)
        btnUnlimitedDataCancel = view.findViewById(R.id.btnUnlimitedDataCancel)

        // The popup is read once here for the texts; the click handlers read it again to get
        // promoId.
        val popup = remoteConfig.getTwentyTwentyOptInV2()

        popup.title?.let { title ->
            if (title.isNotEmpty()) {
                txtUnlimitedDataTitle.text = title
            }
        }

        popup.subtitle?.let { details ->
            if (details.isNotEmpty()) {
                // The date is the last day of this month if the trigger day is still ahead,
                // otherwise the last day of next month. For example, on 10 March with triggeredDay
                // 15 it is 31 March, and on 20 March it is 30 April.
                val triggeredDay = popup.triggeredDay
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.MONTH, if(triggeredDay > calendar[Calendar.DAY_OF_MONTH]) 0 else 1)
                // Setting the actual maximum after the month add also covers short months: 31
                // January plus one month gives February, then its last day.
                calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                val date = FileShareUtils.formatDate(calendar.time)
                // Every literal "<date>" placeholder in the subtitle is replaced by the formatted
                // date.
                txtUnlimitedDataDetails.text = details.replace("<date>", date)
            }
        }

        popup.optInButton?.let { button ->
            if (button.isNotEmpty()) {
                btnUnlimitedDataConfirm.text = button
            }
        }

        popup.optOutButton?.let { button ->
            if (button.isNotEmpty()) {
                btnUnlimitedDataCancel.text = button
            }
        }

        // Only Success is handled; any other state leaves the dialog as it is.
        viewModel.productsLiveData.observe(this) { state ->
            when(state) {
                is OffersViewModel.State.Success -> {
                    val successDialog = OptInSuccessDialog()
                    successDialog.show(parentFragmentManager, "SphereDialogFragment")
                }
            }
        }

        viewModel.loading.observe(this) { loading ->
            if (loading) {
                // Shown while the search runs; its positive button is labelled opt out and its
                // negative button cancel.
                val dialog =  ConfirmationDialog.newInstance(
                    R.string.unlimited_data_loading_title,
                    R.string.unlimited_data_loading_details,
                    R.string.opt_out,
                    R.string.generic_cancel
                )
                // With this target, the dialog's result comes back to onActivityResult with
                // REQUEST_LOADING_CODE.
                dialog.setTargetFragment(this, REQUEST_LOADING_CODE)
                dialog.setCancelable(false)
                // This tag is kept apart from the success dialog's; onActivityResult looks up the
                // dialog to close by this tag.
                dialog.show(parentFragmentManager, LOADING_DIALOG_TAG)
            } else {
                (parentFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) as? DialogFragment)?.dismiss()
            }
        }

        viewModel.refused.observe(this, app.dispatch2.FragmentDataObserver(this, 0))

        btnUnlimitedDataConfirm.setOnClickListener {
            trackClick(R.string.opt_in_popup_confirm_click)
            // promoId is read at click time, so it reflects the remote config value current then.
            viewModel.searchOffers(remoteConfig.getTwentyTwentyOptInV2().promoId)
        }

        btnUnlimitedDataCancel.setOnClickListener {
            trackClick(R.string.opt_in_popup_cancel_click)
            // The dialog is dismissed before the host is told, so the host sees it already
            // closing.
            dismiss()
            listener?.onCancelled()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        when {
            requestCode == REQUEST_LOADING_CODE -> {
                // The loading dialog is closed first for any result code; a code other than OK or
                // CANCELED does nothing more.
                val dialog = fragmentManager?.findFragmentByTag(LOADING_DIALOG_TAG)
                dialog?.let { (it as DialogFragment).dismiss() }

                when(resultCode) {
                    Activity.RESULT_OK -> {
                        trackClick(R.string.opt_in_popup_confirm_click)
                        viewModel.searchOffers(remoteConfig.getTwentyTwentyOptInV2().promoId)
                    }
                    Activity.RESULT_CANCELED -> {
                        trackClick(R.string.opt_in_popup_cancel_click)
                        dismiss()
                        listener?.onCancelled()
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, result)
        }
    }

    /**
     * Implemented by the hosting activity or context, which onAttach casts to this type.
     */
    interface Listener {
        fun onCancelled()
        fun onDismissed()
    }

    /** A host that shows the success dialog once the user has opted in. */
    interface Callback {
        fun showOptInSuccess()
    }

    /**
     * Click events are reported by string resource id, using the uuid identifier type.
     */
    fun trackClick(resourceId: Int) {
        Instrumentation.trackResource(resourceId, ViewIdentifierType.uuid, UserAction.click)
    }

    /** Fills the opt-out confirmation dialog with the remote config popup's texts. */
    class ConfirmationSetup(private val popup: app.remoteconfig.PromoOptInPopup.Popup) : (dialog.DialogBuilder) -> Unit {
        /**
         * A missing button group in the popup leaves both button labels null on the builder.
         */
        override fun invoke(builder: dialog.DialogBuilder) {
            builder.title = popup.title
            builder.message = popup.message
            builder.positiveButton = popup.button?.confirm
            builder.negativeButton = popup.button?.cancel
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Separates the loading dialog's results from other request codes, which go to the base
         * implementation.
         */
        private const val REQUEST_LOADING_CODE = 1234
        private const val LOADING_DIALOG_TAG = "OptInLoadingDialog"
        fun newInstance() = OptInDialog()
    }

}
