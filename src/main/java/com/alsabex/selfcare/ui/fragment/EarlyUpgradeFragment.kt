/*
 * Shows the early-upgrade disclaimer for a number being ported in, built from port-in status
 * updates delivered by the dashboard manager. onStart registers portInStatusCallbacksAdapter and
 * onStop removes it, so callbacks only arrive while the fragment is started. onPortInStatusLoaded
 * stores the loaded model in portInStatus and either fills the disclaimer with bold spans, shows a
 * generic error dialog, or shows a retry error layout. isSubmitButtonEnabled drives the button,
 * its progress bar and the submitting flag that isLegacyToolbarEnabled reports. When
 * onSessionExpired gets a successful result, it hands the stored portInStatus to the host's
 * PortInStatusListener, which is captured in onAttach.
 */
package com.alsabex.selfcare.ui.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import com.alsabex.selfcare.data.model.PortInStatusModel
import com.alsabex.selfcare.tw.R
import io.reactivex.disposables.CompositeDisposable
import kotlin.properties.Delegates
import app.callbacks4.PortInStatusListener
import app.dashboard.callback2.DashboardCallbacks
import results.ResultConverter as ApiResult
import app.dashboard5.ErrorDialogs
import app.dashboard5.FileShareUtils
import app.util2.DashboardUtils
import app.ui.handlers.ClickHandler

class EarlyUpgradeFragment : BaseFragment(), BaseFragment.DismissCallback {

  /**
   * Set in onAttach from the host context, so it is ready before any dashboard callback can use
   * it.
   */
  private lateinit var onSuccess: PortInStatusListener
  @JvmField var portInStatus: PortInStatusModel? = null
  private val disposables: CompositeDisposable = CompositeDisposable()
  lateinit var ccEarlyupgradeFragmentPositiveButton: TextView
  private lateinit var ccEarlyupgradeFragmentPositiveButtonProgressBar: ProgressBar
  /**
   * Holds the negation of isSubmitButtonEnabled, but only changes while a view exists.
   */
  private var submitting = false
  /**
   * Every assignment runs this block. False shows the progress bar, disables the button, fades it
   * to 0.4 alpha over 200 ms and marks submitting. True reverses each of those steps. With no
   * view, nothing changes, which also keeps the lateinit views from being touched before
   * onCreateView.
   */
  private var isSubmitButtonEnabled by Delegates.observable(true) { _, _, new ->
    if (view != null) {
      if (new) {
        ccEarlyupgradeFragmentPositiveButton.isEnabled = true
        ccEarlyupgradeFragmentPositiveButtonProgressBar.visibility = View.GONE
        ccEarlyupgradeFragmentPositiveButton.animate()?.alpha(1f)?.duration = 200
        submitting = false
      } else {
        ccEarlyupgradeFragmentPositiveButtonProgressBar.visibility = View.VISIBLE
        ccEarlyupgradeFragmentPositiveButton.isEnabled = false
        ccEarlyupgradeFragmentPositiveButton.animate().alpha(0.4f).duration = 200
        submitting = true
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host must implement PortInStatusListener, or this cast throws ClassCastException.
    this.onSuccess = context as PortInStatusListener
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val layoutView = inflater.inflate(R.layout.cc_earlyupgrade_fragment, container, false)
    ccEarlyupgradeFragmentPositiveButtonProgressBar = layoutView.findViewById(R.id.cc_earlyupgrade_fragment_positive_button_progress_bar)
    ccEarlyupgradeFragmentPositiveButton = layoutView.findViewById(R.id.cc_earlyupgrade_fragment_positive_button)
    ccEarlyupgradeFragmentPositiveButton.setOnClickListener(ClickHandler(this, 6))
    return createLayout(inflater, layoutView, container, true, this)
  }

  /**
   * Reports true while a submit is in flight, meaning the button is disabled.
   */
  override fun isLegacyToolbarEnabled() = submitting

  override fun onDismiss() {
    getDataManager().getAccountService().getPortInState()
  }

  private val portInStatusCallbacksAdapter: DashboardCallbacks = object : DashboardCallbacks.DashboardCallbacksAdapter() {

    // Re-enables the button before looking at the result. A null result does nothing more. On
    // success, the status is forwarded only if one has already been loaded into portInStatus.
    override fun onSessionExpired(result: ApiResult?) {
      isSubmitButtonEnabled = true
      result?.let {
        if (it.isSuccess) {
          portInStatus?.let {
            onSuccess.onPortInStatus(it)
          }
        } else {
          showErrorDialog(it.code, it.error)
        }
      }
    }

    // A null apiResult is ignored, and a successful result with a null value does nothing. Any
    // non-null value is stored in portInStatus before it is validated.
    override fun onPortInStatusLoaded(apiResult: ApiResult?, resultValue: PortInStatusModel?) {
      apiResult?.run {
        if (isSuccess) {
          resultValue?.let {
            portInStatus = it
            // The disclaimer is shown only for these four statuses and only when both the donor
            // network and the activation date are present. Any other case gets the generic error
            // dialog.
            if (DashboardUtils.arrayToList(arrayOf("IN_PROGRESS", "WAITING", "WAITING_APPROVE", "WAITING_RETRY")).contains(it.portInState.status)
              && it.portInState.currentDonorNetwork != null && it.portInState.availableActivationDate != null) {

              view?.findViewById<ScrollView>(R.id.cc_earlyupgrade_fragment_main_container)?.visibility = View.VISIBLE
              val donorNetwork = it.portInState.currentDonorNetwork.name
              // For example, country code 65 and number 81234567 give "+65 81234567".
              val portingNumber = "+${it.portInState.countryCode} ${it.portInState.portingNumber}"
              val availableDate = it.portInState.availableActivationDate
              val activationDate = FileShareUtils.formatDate(availableDate)
              // An empty formatted date leaves the date clause out of the disclaimer entirely.
              val portingDate = if (activationDate.isNullOrEmpty()) "" else getString(R.string.early_upgrade_disclaimer_date, activationDate)
              var disclaimerStr = getString(R.string.early_upgrade_disclaimer, donorNetwork, portingNumber, portingDate)
              // The bold span covers the first occurrence of the number in the final string. For
              // example, "+65 81234567" found at index 20 gives the span 20..32.
              var start = disclaimerStr.indexOf(portingNumber)
              var end = start + portingNumber.length
              var builder = SpannableString(disclaimerStr)
              builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
              // The date is bolded the same way, at its first occurrence, only when it is
              // non-empty.
              if (!activationDate.isNullOrEmpty()) {
                start = disclaimerStr.indexOf(activationDate)
                end = start + activationDate.length
                builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
              }
              view?.findViewById<TextView>(R.id.cc_earlyupgrade_fragment_plan_disclaimer)?.let { it.text = builder }
              showContent()
              DashboardUtils.trackEvent("circlesSwitchUpgradeSubmitSuccess", "Circles Switch", "Upgrade Submit Success", "", 0)
            } else {
              ErrorDialogs.genericError(activity, null).show()
            }
          }
        } else {
          // A failed result shows an error layout whose retry goes through LoadingRetryListener,
          // and it is tracked as a submit failure.
          layout?.showError(LoadingRetryListener(this@EarlyUpgradeFragment), false, this)
          DashboardUtils.trackEvent("circlesSwitchUpgradeSubmitFailure", "Circles Switch", "Upgrade Submit Failure", "", 0)
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Disposes only when something was added and the composite is not already disposed.
    if (disposables.size() > 0 && !disposables.isDisposed) {
      disposables.dispose()
    }
  }

  override fun onStart() {
    super.onStart()
    // resetLoadingState runs on every start, after the listener has been registered.
    getDataManager().getDashboardManager().addListener(portInStatusCallbacksAdapter)
    resetLoadingState()
  }

  override fun onStop() {
    super.onStop()
    getDataManager().getDashboardManager().removeListener(portInStatusCallbacksAdapter)
    // clear, unlike dispose in onDestroy, leaves the composite usable again after the next
    // onStart.
    disposables.clear()
  }

  companion object {
    val TAG = EarlyUpgradeFragment::class.java.simpleName
    /**
     * Arguments are attached as given and may be null.
     */
    fun newInstance(args: Bundle?): EarlyUpgradeFragment {
      val earlyUpgradeFragment = EarlyUpgradeFragment()
      earlyUpgradeFragment.arguments = args
      return earlyUpgradeFragment
    }
  }

    override fun getScreenTag(): String {
        return TAG
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.early_upgrade_fragment_title)
    }

    override fun getInitialMessage(): String {
        return "Circles Switch Early Upgrade"
    }
}
