package com.alsabex.selfcare.v2.sphere.view.passport.rebuy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.PaymentMethodBinding
import com.alsabex.selfcare.discover.movies.MovieFragmentClickListener
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.ui.handlers.ClickDispatcher

/**
 * Outcome of a rebuy order, shown in the parent's container. The "x-status" argument says whether
 * it went through; the button reports back to the parent under Companion.hashCode() (16 after a
 * success, 8 after a failure).
 */
class RebuyStatusFragment : BaseFragment() {

    lateinit var binding: PaymentMethodBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PaymentMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val success = arguments?.getBoolean("x-status") ?: false
        binding.value.setText(if (success) R.string.pay_now_success_message else R.string.data_loading_error_message_body)
        binding.button.setText(if (success) R.string.sphere_topup_success_button else R.string.sphere_topup_fail_button)
        binding.button.setOnClickListener(if (success) ClickDispatcher(this, -1) else MovieFragmentClickListener(this, -1))
    }

    override fun getScreenTag() = "RebuyStatusFrag"

    override fun getInitialMessage() = "RebuyStatusFrag"

    /** Its hash code is the request code of this screen's result. */
    companion object
}
