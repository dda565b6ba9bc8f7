/*
 * Form for turning off a premium product or downgrading the base plan. It reads combo_id and
 * premium_product_id from its arguments, and the terms checkbox feeds termsAccepted. The buttons
 * and the view model's LiveData are handed to shared dispatcher classes, each given a kind number.
 * When the page state arrives, the unsubscribe entry whose productId equals premiumProductId
 * becomes a PopupResult posted to uiEvent, which FragmentStateObserver receives. showPopup and
 * showErrorDialog both end in openDialog.
 */
package com.alsabex.selfcare.sweetner.circlesinfinite.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.callbacks6.ActionClickListener
import app.dashboard.observers.FragmentStateObserver
import app.dashboard.observers.LiveDataObserver
import app.dispatch2.FragmentStateObserver as ErrorObserver
import app.observer.LiveDataObserver2
import app.shop.models.PopupInfo
import app.shop.models.PopupResult
import app.soltavia.views.MultiActionClickListener
import app.ui.listeners2.ViewStateObserver
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import dialog.SphereDialogFragment
import app.util.AppUtils.Companion.showDialogIfAdded as showDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Deactivation form of Circles Infinite (#17001, deep link circles-infinite-deactivation-form with
 * combo_id and premium_product_id): the user gives a reason, accepts the terms and either
 * downgrades the base plan (combo) or turns off the unlimited data product. Clicks and observers
 * are the app's shared dispatchers (MultiActionClickListener kind 1, ActionClickListener kind 3...).
 */
class CirclesInfiniteDeactivateFragment : BaseFragment() {
    /**
     * Obtained through Koin's viewModel delegate, so it is created on first access.
     */
    val viewModel by viewModel<CirclesInfiniteViewModel>()
    /**
     * Empty when the argument is missing; it is set in onViewCreated, so reading it earlier
     * throws.
     */
    lateinit var comboId: String
    /**
     * Null when the argument is missing; then only an unsubscribe entry whose productId is also
     * null can match.
     */
    @JvmField var premiumProductId: String? = null
    /**
     * Starts false; only the checkbox listener writes it here.
     */
    private val termsAccepted = MutableLiveData(false)
    private lateinit var tvTitle: TextView
    private lateinit var tvDesc: TextView
    private lateinit var cbTerms: CheckBox

    /**
     * attachToRoot is false because the fragment manager adds the view to its container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_circles_infinite_deactivate, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read again each time the view is created.
        comboId = arguments?.getString("combo_id").orEmpty()
        premiumProductId = arguments?.getString("premium_product_id")
        tvTitle = view.findViewById(R.id.tvTitle)
        tvDesc = view.findViewById(R.id.tvDesc)
        cbTerms = view.findViewById(R.id.cbTerms)
        val btnDeactivate = view.findViewById<TextView>(R.id.btnDeactivate)
        val btnDowngrade = view.findViewById<TextView>(R.id.btnDowngrade)
        cbTerms.setOnCheckedChangeListener { _, checked -> termsAccepted.value = checked }
        btnDowngrade.setOnClickListener(MultiActionClickListener(this, view, 1))
        btnDeactivate.setOnClickListener(ActionClickListener(this, view, 3))
        // The observer is given both buttons, so one change of the box reaches them both.
        termsAccepted.observe(viewLifecycleOwner, LiveDataObserver2(btnDeactivate, btnDowngrade, 1))
        // Every observer uses viewLifecycleOwner, so it stops when the view is destroyed and is
        // not duplicated when the view is created again.
        viewModel.timerValue.observe(viewLifecycleOwner, ViewStateObserver(view.findViewById<ProgressBar>(R.id.progressBar), 1))
        viewModel.messageEvent.observe(viewLifecycleOwner, ErrorObserver(this, 2))
        viewModel.uiEvent.observe(viewLifecycleOwner, FragmentStateObserver(this, 1))
        viewModel.confirmPopup.observe(viewLifecycleOwner, LiveDataObserver(this, 1))
        // The form's texts are those of the sweetener page's popup that turns the product off.
        viewModel.state.observe(viewLifecycleOwner) { page ->
            page?.unsubscribe?.firstOrNull { it.productId == premiumProductId }?.let {
                // A missing button text or title becomes an empty string, while the description
                // stays nullable; the terms are set after construction.
                viewModel.uiEvent.value = PopupResult(PopupInfo(app.shop.models.Action(null, null), it.buttonText.orEmpty(), it.title.orEmpty(), it.description)
                    .apply { termsAndConditions = it.termsAndConditions })
            }
        }
        // Called last, once every observer is attached.
        viewModel.loadPage()
    }

    /** The form's texts: title, description and the terms the user accepts. */
    fun showDetails(title: String?, description: String?, terms: String?) {
        // The views are set in onViewCreated, so calling this earlier throws.
        tvTitle.text = title
        tvDesc.text = description
        cbTerms.text = terms
    }

    /** The answer to a submitted form. */
    fun showPopup(title: String?, message: String?, buttonTitle: String?) = openDialog(title, message, buttonTitle)

    /**
     * A null title or message falls back to the generic error texts, and a null button falls back
     * to okay in openDialog.
     */
    fun showErrorDialog(title: String?, message: String?, buttonTitle: String?) =
        openDialog(title ?: getString(R.string.dialog_error_title), message ?: getString(R.string.dialog_error_message_unknown), buttonTitle)

    private fun openDialog(title: String?, message: String?, buttonTitle: String?) {
        // A new dialog on every call; the keys below must match the ones SphereDialogFragment
        // reads, and the message key uses a hyphen.
        val dialog = SphereDialogFragment()
        dialog.arguments = Bundle().apply {
            putString("x_title", title)
            putString("x-msg", message)
            putString("x_pos_btn", buttonTitle ?: getString(R.string.okay))
        }
        // Shown with the tag "SphereDialogFragment" through AppUtils' showDialogIfAdded.
        showDialog(dialog, "SphereDialogFragment")
    }

    override fun getScreenTag(): String = "CirclesInfiniteDeactivateFragment"
    override fun getInitialMessage(): String = "CirclesInfiniteDeactivate"

    companion object {
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = 0
        const val REQUEST_ID = 0
        @JvmField val defaultFlag = 0

        /**
         * A null bundle leaves comboId empty and premiumProductId null.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?) = CirclesInfiniteDeactivateFragment().apply { arguments = bundle }
    }
}
