/*
 * Shows a six-cell passcode screen that confirms an email, using an EmailVerificationViewModel
 * scoped to the parent fragment. onCreateView inflates the binding, connects view-model state to
 * observers and click handlers, and records whether an insurance product id was passed.
 * onViewCreated then calls one of two injected collaborators based on that flag, sets up the
 * passcode input and seeds the view model's email from the verified_mail argument. An entered
 * passcode is put into the view model's token and verified through the view model's repository,
 * with progress shown on subscribe and the outcome passed to onSuccess or onFailure.
 */
package com.alsabex.selfcare.v2.sphere.view.ekyc

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.ui.widget.PasscodeInputView
import com.alsabex.selfcare.v2.login.emailverif.EmailVerificationViewModel
import app.databinding.PasscodeBinding
import app.dispatch2.SwitchClickListener
import app.eventlisteners.ObserverDispatcher
import insurance.EventSink
import io.reactivex.android.schedulers.AndroidSchedulers
import app.map.FragmentFactory
import app.observer.ObserverDispatcher as EmailObserver
import app.observer.ViewClickHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import sphere.tracking.SphereSessionCache
import bills.ui.ScreenObserver
import rx.DisposableUtils

class SphereEmailConfirmationFragment : BaseFragment(), PasscodeInputView.PasscodeInputListener {

    lateinit var binding: PasscodeBinding
    /**
     * The owner is the parent fragment, so this instance is shared with the parent's other users;
     * requireParentFragment throws if this fragment is not nested when the view model is first
     * read.
     */
    val viewModel: EmailVerificationViewModel by viewModel(owner = { ViewModelOwner.from(requireParentFragment()) })
    val emailVerifier: SphereSessionCache by inject()
    private val insuranceVerifier: EventSink by inject()

    /**
     * Set in onCreateView and read in onViewCreated, which runs afterwards.
     */
    var insuranceFlow: Boolean = false

    private var callbackListener: FragmentFactory? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host context does not implement FragmentFactory.
        callbackListener = context as? FragmentFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PasscodeBinding.inflate(
            inflater,
            container,
            false
        )

        // These observers are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        viewModel.state.observe(viewLifecycleOwner, ScreenObserver(this, 7))
        binding.submitButton.setOnClickListener(ViewClickHandler(this, 11))
        binding.messageView.setOnClickListener(SwitchClickListener(this, 16))
        viewModel.progressVisible.observe(
            viewLifecycleOwner,
            ObserverDispatcher(this, 7)
        )
        viewModel.email.observe(
            viewLifecycleOwner,
            EmailObserver(this, 11)
        )

        // Only the presence of the key matters; its value is not used.
        insuranceFlow = arguments?.getString("insurance_product_id") != null

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (insuranceFlow) {
            insuranceVerifier.sendEvent()
        } else {
            emailVerifier.viewEmailOtp()
        }

        binding.passcodeInput.setAppcompatViewCount(6)
        binding.passcodeInput.setPasscodeInputListener(this)
        arguments?.let {
            // Overwrites the email with the argument, which is null when the key is absent.
            viewModel.email.value = it.getString("verified_mail")
        }
    }

    override fun getScreenTag(): String {
        return "SphereEmailConfirmationFragment"
    }

    override fun getInitialMessage(): String {
        return ""
    }

    override fun onPasscodeCleared() {
    }

    override fun onPasscodeEntered(passcode: String?) {
        // A null passcode is ignored and nothing is sent.
        passcode?.let {
            viewModel.token.otpCode = it
            // The subscription is added to the view model's disposables, so it follows the view
            // model's lifetime; the !! throws if verifyEmail returns null.
            DisposableUtils.add(
                viewModel.disposables,
                viewModel.authRepository.verifyEmail(viewModel.sessionStore.getUserId(), viewModel.token)!!
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewModel.progressVisible.value = true }
                    .subscribe({
                        viewModel.onSuccess(it)
                    }, {
                        viewModel.onFailure(it)
                    })
            )
        }
    }

    // The companion's hash code is used as the request code for this screen.
    companion object {

    }
}
