package com.alsabex.selfcare.v2.sphere.view.dashboard.topup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.SphereTopupStartBinding
import app.eventlisteners.ObserverDispatcher2
import app.eventlisteners.SwitchingObserver
import app.observer.FragmentObserver
import app.observer.LiveDataObserver3
import app.observer.ViewClickHandler
import app.plus.ui.ObserverRouter
import app.sphere.topup.SphereNavParent
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import databinding.FragmentSphereTopupBinding
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Start step of the Sphere top-up, nested in SphereTopupFragment (ScreenObserver case 6): the saved
 * payment card, the amount field and the top-up and "later" buttons. Shares the parent's SphereTopupViewModel; the
 * Java dispatchers render its LiveData into [binding].
 */
class SphereTopupStartFragment : MVVMBaseFragment() {
    @get:JvmName("viewModelRef") private val viewModel by viewModel<SphereTopupViewModel>(owner = { ViewModelOwner.from(requireParentFragment()) })

    lateinit var binding: SphereTopupStartBinding

    /** The hosting top-up screen; the "later" click tracks its card type. */
    lateinit var navParent: SphereNavParent

    override fun getViewModel(): SphereTopupViewModel = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navParent = requireParentFragment() as SphereNavParent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSphereTopupBinding(null, inflater.inflate(R.layout.fragment_sphere_topup, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.titleRes.observe(viewLifecycleOwner, FragmentObserver(this, 11))
        viewModel.cardNumber.observe(viewLifecycleOwner, SwitchingObserver(this, 10))
        viewModel.isInputEnabled.observe(viewLifecycleOwner, ObserverRouter(this, 7))
        viewModel.isInputEnabled.observe(viewLifecycleOwner, ObserverDispatcher2(this, 7))
        viewModel.isButtonEnabled.observe(viewLifecycleOwner, LiveDataObserver3(this, 9))
        binding.btnLater.setOnClickListener(ViewClickHandler(this, 10))
        // The amount field (while input is enabled) writes the amount the top-up sends.
        val amount = view.findViewById<android.widget.EditText>(R.id.amount_input)
        amount.addTextChangedListener(watchers.AfterTextChangedWatcher { viewModel.amountInput.value = it?.toString() })
        viewModel.isInputEnabled.observe(viewLifecycleOwner) { amount.isEnabled = it }
        binding.btnTopup.setOnClickListener {
            // The amount comes from amountInput; nothing is sent until it holds a number.
            if (viewModel.amountInput.value?.toBigDecimalOrNull() != null) viewModel.submitTopup()
        }
    }

    override fun getScreenTag() = "SphTopupStartFrag"

    override fun getInitialMessage() = "SphTopupStartFrag"

    /** Markers the Java dispatchers read when they cast to this screen. */
    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_STATE = 0
        const val REQUEST_CODE = 0
    }
}
