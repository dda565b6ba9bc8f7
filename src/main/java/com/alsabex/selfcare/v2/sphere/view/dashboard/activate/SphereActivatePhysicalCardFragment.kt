/*
 * Shows a screen where the user enters a physical card activation code and submits it.
 * ActivationCodeInputFilter and a length filter shape what is typed, and each text change is
 * copied into the view model's physicalActivationCardNumber. activateCard checks that the
 * formatted text is exactly 14 characters and only then calls the view model's requestRefresh. The
 * refreshData result is observed through a FragmentStateObserver. bindContentView must run before
 * activateCard, because binding is lateinit and is only set there.
 */
package com.alsabex.selfcare.v2.sphere.view.dashboard.activate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import app.clicks.ViewClickDispatcher
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.view.SphereArcedMVVMFragment
import databinding.FragmentSphereActivatePhysicalCardBinding
import androidx.core.widget.doOnTextChanged as onTextChanged
import app.map.FragmentFactory
import app.dispatch2.FragmentStateObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import physicalcard.EditorActionListener
import physicalcard.PrintingErrorViewModel
import sphere.tracking.PhysicalCardTracker

class SphereActivatePhysicalCardFragment : SphereArcedMVVMFragment() {


    /**
     * Set in bindContentView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSphereActivatePhysicalCardBinding
    @JvmField var listener: FragmentFactory? = null
    private val viewModel: PrintingErrorViewModel by viewModel()
    override fun getViewModel(): com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel<*> = viewModel
    private val sphereService: PhysicalCardTracker by inject()

    override fun bindContentView(child: View, savedInstanceState: Bundle?) {

        applyArcColor(ArcColor.BLUE)
        // Reports the screen view to the tracker each time the content is bound.
        sphereService.viewActivatePhysical()

        setArcTitle(R.string.sphere_activate_physical_card_title)

        binding = FragmentSphereActivatePhysicalCardBinding.bind(child)
        viewModel.isLoaded.value = true

        binding.activateButton.setOnClickListener(ViewClickDispatcher(this, 10))
        // The length filter caps the text at 24 characters. The custom filter then stops typing
        // once the code has reached 14 characters.
        binding.activePhysicalCardInput.filters = arrayOf(InputFilter.LengthFilter(24), ActivationCodeInputFilter())
        // The copied text includes the spaces inserted by the filter, so the view model receives
        // values such as "1234 5678 9012".
        binding.activePhysicalCardInput.onTextChanged { code, _, _, _ -> viewModel.physicalActivationCardNumber = code.toString() }
        binding.activePhysicalCardInput.setOnEditorActionListener(EditorActionListener(this))

        viewModel.refreshData.observe(viewLifecycleOwner, FragmentStateObserver(this, 8))

        initialized = true
    }

    fun activateCard() {
        sphereService.clickActivatePhysical()
        // Twelve digits plus the two inserted spaces give 14 characters, so only a complete, typed
        // code passes this check.
        if (binding.activePhysicalCardInput.text?.length != 14) {
            activity?.let {
                Toast.makeText(it, "activation code is to short ", Toast.LENGTH_LONG).show()
            }
        } else {
            viewModel.requestRefresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, or a result other than RESULT_OK, falls through to the default
        // handling.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            activity?.onBackPressed()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getContentLayoutId() = R.layout.fragment_sphere_activate_physical_card

    override fun getScreenTag() = "SphereActivatePhysicalCardFragment"

    override fun getInitialMessage(): String = ""

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val DEFAULT_VALUE = 0

        fun newInstance(arguments: Bundle?): SphereActivatePhysicalCardFragment = SphereActivatePhysicalCardFragment().also { it.arguments = arguments }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        // Stays null when the host context does not implement FragmentFactory.
        listener = context as? FragmentFactory
    }



    class ActivationCodeInputFilter : InputFilter {

        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
            // Once the text holds 14 or more non-blank characters, every insertion is replaced by
            // nothing. A deletion's source is already empty, so deleting still works.
            if (dest != null && dest.toString().trim().length > 13) {
                return ""
            }
            // Splits the code into blocks of four by inserting a space before positions 4 and 9
            if (source?.length == 1 && (dstart == 4 || dstart == 9)) {
                return " $source"
            }
            return source.toString()
        }
    }
}
