package com.alsabex.selfcare.v2.ralnenor.view.name

import analytics2.RalneNorTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import app.listeners4.SwitchingObserver
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import com.alsabex.selfcare.v2.sphere.widget.SpinnerErrorView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen #60002: names a secondary SIM and picks its device. The label card (title, image, name
 * input, device list, save button) is rendered by SwitchingObserver 6; Save is enabled while the name and
 * device pass RalneNorLabelViewModel.isSaveEnabled; saving ends in Empty, which opens #60000.
 */
class RalneNorLabelFragment : MVVMBaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = RalneNorLabelFragment().apply { arguments = args }
    }

    private val labelViewModel by viewModel<RalneNorLabelViewModel>()
    @JvmField val tracker: Lazy<RalneNorTracker> = inject()
    @JvmField var deeplinkContainer: DeeplinkManager.DeeplinkContainer? = null
    lateinit var title: TextView
    lateinit var imageView: ImageView
    lateinit var nameTextLayout: TextInputLayout
    lateinit var nameTextEdit: TextInputEditText
    lateinit var deviceSpinner: SpinnerErrorView
    lateinit var saveButton: Button

    override fun getViewModel() = labelViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        deeplinkContainer = context as? DeeplinkManager.DeeplinkContainer
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.getString("ID")?.let { labelViewModel.subscriptionId = it }
        arguments?.getString(RalneNorLabelFragmentV2.KEY_SIN)?.let { labelViewModel.sin = it }
        val view = inflater.inflate(R.layout.fragment_secondary_sim_label, container, false)
        return createContentView(inflater, view, container, false, labelViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = view.findViewById(R.id.title_text)
        imageView = view.findViewById(zendesk.chat.R.id.image)
        nameTextLayout = view.findViewById(R.id.name_text_layout)
        nameTextEdit = view.findViewById(R.id.name_edit_text)
        deviceSpinner = view.findViewById(R.id.devices_spinner)
        saveButton = view.findViewById(R.id.save_button)
        // The typed name is the label the save sends.
        nameTextEdit.doOnTextChanged { text, _, _, _ ->
            labelViewModel.simName = text?.toString()
            labelViewModel.label = labelViewModel.simName
            updateSaveButton()
        }
        val observer = SwitchingObserver(this, 6)
        // The view model posts its states; the renderer takes them as events.
        labelViewModel.data.observe(viewLifecycleOwner) { state ->
            // The card has loaded: the content shows and the load has ended (so Save can send).
            if (state is RalneNorLabelViewModel.ViewState.Content) labelViewModel.onDataLoaded(null)
            observer.onChanged(
                when (state) {
                    is RalneNorLabelViewModel.ViewEvent -> state
                    is RalneNorLabelViewModel.ViewState.Content -> RalneNorLabelViewModel.ViewEvent.Content(state.labelCard)
                    else -> RalneNorLabelViewModel.ViewEvent.Empty
                }
            )
            updateSaveButton()
        }
        labelViewModel.requestRefresh(false)
    }

    /** Save is enabled only for a name and device the view model's rule accepts (the card's name limit). */
    fun updateSaveButton() {
        saveButton.isEnabled = labelViewModel.isSaveEnabled()
    }

    override fun getScreenTag(): String = "RalneNorLabelFragment"

    override fun getInitialMessage(): String = "RalneNorLabelFragment"
}
