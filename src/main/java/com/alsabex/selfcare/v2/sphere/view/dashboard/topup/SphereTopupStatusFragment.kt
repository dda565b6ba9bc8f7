/*
 * Shows the outcome of a top-up by binding the parent's view model to a payment-method layout.
 * onAttach takes the listener and the optional host from the parent fragment, onCreateView
 * inflates the binding, and onViewCreated subscribes each LiveData field to one view. After that,
 * every state change in the view model redraws the screen without further calls from this
 * fragment, which only reads the view model and never changes its state.
 */
package com.alsabex.selfcare.v2.sphere.view.dashboard.topup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.PaymentMethodBinding
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import flow.TopupStatusListener
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

class SphereTopupStatusFragment : MVVMBaseFragment() {
    // The view model is shared with the parent fragment
    @get:JvmName("viewModelRef") private val viewModel by viewModel<SphereTopupViewModel>(owner = { ViewModelOwner.from(requireParentFragment()) })

    lateinit var listener: TopupStatusListener

    /** The top-up host (card type and tracker); null when the parent is not one. */
    @JvmField var navParent: app.sphere.topup.SphereNavParent? = null

    lateinit var binding: PaymentMethodBinding

    override fun getViewModel(): SphereTopupViewModel = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireParentFragment throws IllegalStateException when this fragment is not nested in
        // another. The hard cast then throws ClassCastException if the parent is not a
        // TopupStatusListener, while the safe cast on the next line just yields null.
        listener = requireParentFragment() as TopupStatusListener
        navParent = requireParentFragment() as? app.sphere.topup.SphereNavParent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PaymentMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every observer here is bound to viewLifecycleOwner, so it stops when the view is
        // destroyed and a recreated view registers fresh observers instead of stacking them.
        // binding is already set because onCreateView runs first.
        viewModel.state.observe(viewLifecycleOwner, app.observer.FragmentObserver2(this, 9))
        viewModel.statusIcon.observe(viewLifecycleOwner) {
            binding.tv.setImageResource(it)
        }
        viewModel.timestamp.observe(viewLifecycleOwner) {
            binding.tvDefault.text = it
        }
        viewModel.amountText.observe(viewLifecycleOwner) {
            binding.chooseAmountView.amountView.text = it
        }
        viewModel.titleRes.observe(viewLifecycleOwner) {
            // titleRes and buttonTextRes hold string resource ids, which are resolved here with
            // getString against the current configuration.
            binding.copyView.iconView.labelView.text = getString(it)
        }
        viewModel.cardTitle.observe(viewLifecycleOwner) {
            binding.copyView.titleView.text = it
        }
        viewModel.cardNumber.observe(viewLifecycleOwner) {
            binding.copyView.valueView.text = it
        }
        viewModel.isSubmitEnabled.observe(viewLifecycleOwner) {
            binding.copyView.iconView.isEnabled = it
        }
        viewModel.isProcessing.observe(viewLifecycleOwner) { isProcessing ->
            binding.copyView.actionButton2.setState(when {
                // The boolean becomes button state 1 while processing and 0 otherwise.
                isProcessing -> 1
                else -> 0
            })
        }
        viewModel.buttonTextRes.observe(viewLifecycleOwner) {
            binding.copyView.actionButton3.text = getString(it)
        }
    }

    override fun getScreenTag() = "SphTopupStatus"

    override fun getInitialMessage() = "SphTopupStatus"

    /** Markers the Java dispatchers read when they cast to this screen. */
    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_FLAG = 0
        const val DEFAULT_CODE = 0
        const val INIT_MARKER = 0
        const val REQUEST_CODE = 0
    }
}
