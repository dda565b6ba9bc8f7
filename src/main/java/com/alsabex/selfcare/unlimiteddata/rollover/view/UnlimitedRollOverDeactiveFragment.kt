/*
 * Shows the screen for deactivating unlimited data rollover: a list of two feedback terms, a
 * feedback text field and a deactivate action, all tied to UnlimitedDataRollOverViewModel's
 * LiveData. The companion object builds SphereDialogFragment dialogs from DialogBuilder fields.
 * Only the popup dialog is targeted back at this fragment, and its result comes back through
 * onActivityResult. That handler either opens the deeplink stored in the dialog extras or, on
 * cancel, pops the back stack and asks the host to create a tab fragment. Both paths rely on
 * onAttach having found a FragmentFactory host.
 */
package com.alsabex.selfcare.unlimiteddata.rollover.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import app.util.AppUtils.Companion.showDialogIfAdded as showDialog
import app.map.FragmentFactory
import app.instrumentation.Instrumentation
import app.listeners.ClickActionListener
import app.observer.FragmentObserver3
import app.observer.LiveDataObserver3
import app.rollover2.RollOverFeedbackAdapter
import app.ui.listeners2.LiveDataObserver
import app.views.ViewStateObserver
import com.alsabex.api.model.account.PopupModel
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.unlimiteddata.rollover.model.pojo.UnlimitedDataRollOverResponse
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import org.koin.androidx.viewmodel.ext.android.viewModel
import rollover2.UnlimitedDataRollOverViewModel

class UnlimitedRollOverDeactiveFragment : BaseFragment() {

    /**
     * Set only in onAttach when the host context implements FragmentFactory. If it stays null,
     * onActivityResult silently skips deeplink handling and tab creation.
     */
    private var activityListener: FragmentFactory? = null
    /**
     * Filled in onViewCreated from the "POPUP_INFO" argument. It is null when there are no
     * arguments or that key is absent.
     */
    @JvmField var popupInfo: UnlimitedDataRollOverResponse.PopupInfo? = null

    private lateinit var viewAdapter: RollOverFeedbackAdapter
    /**
     * Only showPopupDialog assigns this, so onActivityResult can dismiss the dialog that produced
     * the result.
     */
    private var sphereDialog: SphereDialogFragment? = null
    @JvmField var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Assigned in onCreateView from the inflated layout, before createLayout wraps it. Reading it
     * before onCreateView throws.
     */
    lateinit var etFeedback: TextInputEditText

    /** The blocking progress dialog shown while a rollover request runs; closed when its error arrives. */
    @JvmField var loadingDialog: androidx.appcompat.app.AlertDialog? = null

    val viewModel by viewModel<UnlimitedDataRollOverViewModel>()

    companion object {
        // The bundle is stored unchanged as the fragment arguments; onViewCreated later reads
        // "POPUP_INFO" from it.
        fun newInstance(bundle: Bundle?): UnlimitedRollOverDeactiveFragment {
            val fragment = UnlimitedRollOverDeactiveFragment()
            fragment.arguments = bundle
            return fragment
        }

        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun showPopupDialog(
            fragment: UnlimitedRollOverDeactiveFragment,
            popupModel: PopupModel?
        ) {
            // An open bottom sheet is closed first, so the popup does not appear over it.
            if (fragment.bottomSheetDialog?.isShowing == true) {
                fragment.bottomSheetDialog?.dismiss()
            }
            // A null popupModel shows nothing, and the open bottom sheet is still dismissed.
            popupModel?.let {
                DialogBuilder().apply {
                    title = it.title
                    message = it.message
                    negativeButton = fragment.context?.getString(R.string.close)
                    // The popup's buttonTitle is used when present, otherwise the close string.
                    // The negative button is always the close string.
                    positiveButton = it.buttonTitle ?: fragment.context?.getString(R.string.close)
                    // onActivityResult looks for this "popup_extras" key inside the result's
                    // "x_base_bundle" bundle to find the deeplink.
                    addExtras(Bundle().apply {
                        putString("popup_extras", it.deeplink)
                    })
                }.also { builder ->
                    val dialog = SphereDialogFragment()
                    // The builder fields are copied under the argument keys the dialog reads.
                    // Extras go in last through putAll, so an extra with the same key would
                    // replace a copied field.
                    dialog.arguments = Bundle().apply {
                        putString("x_title", builder.title)
                        putString("x_pos_btn", builder.positiveButton)
                        putString("x_neg_btn", builder.negativeButton)
                        putString("x-msg", builder.message)
                        putAll(builder.extras)
                    }
                    // The result comes back through onActivityResult with request code 123
                    dialog.setTargetFragment(fragment, 123)
                    fragment.sphereDialog = dialog
                    fragment.showDialog(dialog, "SphereDialogFragment")
                }
            }
        }

        // Null arguments fall back to the oops, unknown-error and close strings. No target
        // fragment is set and sphereDialog is not updated, so this dialog's result never reaches
        // onActivityResult here.
        fun showInfoDialog(
            fragment: UnlimitedRollOverDeactiveFragment, dialogTitle: String? = null,
            dialogMessage: String? = null, dialogBtnText: String? = null
        ) {
            DialogBuilder().apply {
                title = dialogTitle ?: fragment.getString(R.string.oops)
                message = dialogMessage ?: fragment.getString(R.string.dialog_error_message_unknown)
                positiveButton = dialogBtnText ?: fragment.getString(R.string.close)
            }.also { dialogBuilder ->
                val dialog = SphereDialogFragment()
                dialog.arguments = Bundle().apply {
                    putString("x_title", dialogBuilder.title)
                    putString("x_pos_btn", dialogBuilder.positiveButton)
                    putString("x_neg_btn", dialogBuilder.negativeButton)
                    putString("x-msg", dialogBuilder.message)
                    putAll(dialogBuilder.extras)
                }
                fragment.showDialog(dialog, "SphereDialogFragment")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code is ignored apart from the super call.
        if (requestCode == 123) {
            sphereDialog?.dismiss()
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // With RESULT_OK, a deeplink found in the extras is passed to the host, and
                    // the method returns. If the extras, the base bundle or the string is missing,
                    // nothing more happens.
                    data?.extras?.let { extras ->
                        val baseBundle = extras.getBundle("x_base_bundle")
                        baseBundle?.getString("popup_extras")?.let { extras ->
                            activityListener?.handleDeeplink(extras, "", null)
                            return
                        }
                    }
                }
                // Any result code other than OK or canceled does nothing beyond dismissing the
                // dialog.
                Activity.RESULT_CANCELED -> {
                    fragmentManager?.popBackStack()
                    activityListener?.createFragmentForTab(17005, true)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentFactory) {
            this.activityListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching to the container, because createLayout receives
        // it and returns the view actually used.
        val mainView: View =
            inflater.inflate(R.layout.fragment_unlimited_rollover_deactivate, container, false)
        etFeedback = mainView.findViewById(R.id.etFeedback)
        return createLayout(inflater, mainView, container, false, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvTerms = view.findViewById<RecyclerView>(R.id.terms)
        val tvCirclesInfiniteDeactivate =
            view.findViewById<TextView>(R.id.tv_circles_infinite_deactivate)
        // This is a nullable cast: a missing value yields null, but a stored object of another
        // type throws ClassCastException.
        popupInfo = arguments?.getSerializable("POPUP_INFO") as UnlimitedDataRollOverResponse.PopupInfo?
        val termsPoints = listOf(
            getString(R.string.rollover_feedback_desc_cb1),
            getString(R.string.rollover_feedback_desc_cb2)
        )
        // The adapter is given the same loading and errorMessage LiveData that are observed below.
        viewAdapter = RollOverFeedbackAdapter(
            termsPoints,
            viewModel.loading,
            viewModel.errorMessage
        )

        rvTerms.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = viewAdapter
        }

        viewModel.run {

            loading.observe(viewLifecycleOwner, ViewStateObserver(tvCirclesInfiniteDeactivate, 7))

            errorMessage.observe(viewLifecycleOwner,
                LiveDataObserver3(this@UnlimitedRollOverDeactiveFragment, 7))

            tvCirclesInfiniteDeactivate.setOnClickListener(ClickActionListener(this@UnlimitedRollOverDeactiveFragment, 6))

            // ADJUST_PAN is set on the host activity window, not the fragment, so it stays in
            // effect after this screen closes; nothing here resets it.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

            // Every observer is bound to viewLifecycleOwner, so each one detaches when the view is
            // destroyed and is registered again on the next onViewCreated.
            popup.observe(viewLifecycleOwner, FragmentObserver3(this@UnlimitedRollOverDeactiveFragment, 7))

            refreshTrigger.observe(viewLifecycleOwner,
                LiveDataObserver(this@UnlimitedRollOverDeactiveFragment, 4))

            // A viewLoaded event is recorded each time the view is created, including after
            // returning from the back stack.
            Instrumentation.trackResource(
                stringRes = R.string.rollover_instrumentation_9,
                identifierType = ViewIdentifierType.unlimitedDataRollover,
                actionType = UserAction.viewLoaded
            )
        }
    }

    override fun getToolbarTitle(): String = getString(R.string.rollover_deactivate_title)

    /**
     * The screen tag and the initial message return the same string.
     */
    override fun getScreenTag(): String = "unlimitedDataRollOverViewModel"

    override fun getInitialMessage(): String = "unlimitedDataRollOverViewModel"
}
