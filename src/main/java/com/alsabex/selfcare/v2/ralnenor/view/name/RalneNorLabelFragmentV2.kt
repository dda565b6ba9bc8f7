/*
 * Runs a label-editing screen for a secondary SIM. Before inflating, it copies the subscription id
 * and SIN from its arguments into the view model. Once the views are bound, it switches the view
 * model to FORMV2 and requests a refresh, so the first load is the multi-SIM label card for that
 * SIN. Two things re-check whether saving is allowed: each edit of the name field, which also
 * copies the text into the view model's label and reports it to analytics, and every value the
 * view model emits.
 */
package com.alsabex.selfcare.v2.ralnenor.view.name

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import analytics2.RalneNorTracker
import androidx.core.widget.doOnTextChanged as onTextChanged
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import com.alsabex.selfcare.v2.sphere.widget.SpinnerErrorView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RalneNorLabelFragmentV2 : MVVMBaseFragment() {
    val viewModel by viewModel<RalneNorLabelViewModel>()

    val analytics by inject<RalneNorTracker>()

    private lateinit var titleText: TextView

    private lateinit var imageView: ImageView

    private lateinit var nameTextLayout: TextInputLayout

    lateinit var nameTextEdit: TextInputEditText

    private lateinit var devicesSpinner: SpinnerErrorView

    private lateinit var saveButton: Button

    /**
     * Set in onAttach by casting the host context, so the hosting activity must implement
     * DeeplinkContainer or attaching throws ClassCastException.
     */
    private lateinit var deeplinkHost: DeeplinkManager.DeeplinkContainer

    override fun getScreenTag(): String {
        return "RalneNorLabelFragment"
    }

    override fun getInitialMessage(): String {
        return "RalneNorLabelFragment"
    }

    override fun getViewModel(): BaseViewModel<*> {
        return viewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        deeplinkHost = context as DeeplinkManager.DeeplinkContainer
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This changes the soft-input mode of the whole activity window, not just this fragment's
        // views.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // A missing argument leaves the view model's default: a null subscription id, which later
        // makes a save go through the SIN-only path, or an empty SIN.
        arguments?.getString("ID")?.let { selectedID ->
            viewModel.subscriptionId = selectedID
        }
        arguments?.getString(KEY_SIN)?.let { sin ->
            viewModel.sin = sin
        }
        val view = inflater.inflate(R.layout.fragment_secondary_sim_label, container, false)
        return createContentView(inflater, view, container, false, viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleText = view.findViewById(R.id.title_text)
        imageView = view.findViewById(zendesk.chat.R.id.image)
        nameTextLayout = view.findViewById(R.id.name_text_layout)
        nameTextEdit = view.findViewById(R.id.name_edit_text)
        devicesSpinner = view.findViewById(R.id.devices_spinner)
        saveButton = view.findViewById(R.id.save_button)
        // No save logic lives in this fragment; the click is handed to SwitchClickListener along
        // with this fragment and the code 14.
        saveButton.setOnClickListener(app.dispatch2.SwitchClickListener(this, 14))
        // Set only after every lateinit view above has been assigned.
        initialized = true

        // Any new state, such as a loaded card or a finished save, re-evaluates the save button.
        viewModel.actionsLiveData.observe(viewLifecycleOwner) {
            updateSaveButton()
        }
        // This must precede requestRefresh: the view model starts in FORM, which would load the
        // single label card without the SIN.
        viewModel.setActionStatus(RalneNorLabelViewModel.ActionStatus.FORMV2)
        viewModel.requestRefresh()
        // The edited text replaces the label on every keystroke, so the label is null only until
        // the first edit.
        nameTextEdit.onTextChanged { sequence, _, _, _ ->
            viewModel.label = sequence.toString()
            updateSaveButton()
            analytics.trackDeviceNameLabel(viewModel.label.toString())
        }
    }

    private fun updateSaveButton() {
        saveButton.isEnabled = viewModel.isSaveEnabled()
    }

    companion object {

        const val KEY_SIN = "SECONDARY_SIM_SIN"

        /**
         * A null bundle leaves the fragment without arguments, so the view model keeps its
         * defaults.
         */
        fun newInstance(b: Bundle?): RalneNorLabelFragmentV2 {
            return RalneNorLabelFragmentV2().apply { arguments = b }
        }
    }
}
