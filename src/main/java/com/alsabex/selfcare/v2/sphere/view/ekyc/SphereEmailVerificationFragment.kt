package com.alsabex.selfcare.v2.sphere.view.ekyc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.login.emailverif.EmailVerificationViewModel
import app.callbacks6.FragmentEventObserver
import app.eventlisteners.SwitchingObserver
import app.observer.LiveDataObserver3
import app.ui.click.ActionClickListener
import databinding.SphereEmailVerificationBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import sphere.tracking.SphereSessionCache

/**
 * First eKYC step: shows the e-mail to verify and sends it a code; the parent then opens
 * [SphereEmailConfirmationFragment] for the code. Shares the parent's EmailVerificationViewModel.
 */
class SphereEmailVerificationFragment : BaseFragment() {

    lateinit var binding: SphereEmailVerificationBinding
    val viewModel: EmailVerificationViewModel by viewModel(owner = { ViewModelOwner.from(requireParentFragment()) })
    @JvmField val kycTracker: Lazy<SphereSessionCache> = inject()
    /** The verify click is tracked once the screen has been shown. */
    @JvmField var shouldTrackPageView = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sphere_email_verification, container, false)
        viewModel.progressVisible.observe(viewLifecycleOwner, LiveDataObserver3(this, 10))
        viewModel.email.observe(viewLifecycleOwner, SwitchingObserver(this, 11))
        viewModel.state.observe(viewLifecycleOwner, FragmentEventObserver(this, 10))
        binding.emailText.setOnClickListener(ActionClickListener(this, 13))
        arguments?.getString("verified_mail")?.let { viewModel.email.value = it }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        kycTracker.value.viewEmailVerify(viewModel.email.value.orEmpty())
    }

    override fun getScreenTag(): String = "SphereEmailVerificationFragment"

    override fun getInitialMessage(): String = ""

    // The companion's hash code is the request code of this screen's result.
    companion object
}
