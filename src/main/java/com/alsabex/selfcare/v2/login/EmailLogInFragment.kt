/*
 * Email step of the sign-in and sign-up flow, sharing LoginViewModel with other fragments of the
 * activity. After inflation, which is wrapped in trace enter and exit calls, the views are bound
 * and switched to sign-up wording when the IS_SIGN_IN argument is true. Continue is enabled only
 * while the email watcher reports valid input. Pressing it stores the text, resets the token and
 * OTP state, then submits once the host activity's stream emits a token. The sign-up link flips
 * the static IS_LOGIN flag and the IS_SIGN_IN argument, then navigates back to the login/sign-up
 * screen with the new value.
 */
package com.alsabex.selfcare.v2.login

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.widget.ServerOptionView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import app.messaging.MessageStreamProvider
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.dashboard5.EmailTextWatcher
import app.login.LoginViewModel

@Instrumented
open class EmailLogInFragment : Fragment(), TraceFieldInterface {

    companion object {
        /** Click entry of the Java dispatchers: runs the clicked button's own action (sign-up switch or continue). */
        @JvmStatic
        fun onViewClick(fragment: EmailLogInFragment, view: View) {
            // Compared by identity: any view other than tvSignUp runs Continue's action. Both
            // views are lateinit, so this needs onViewCreated to have run.
            if (view === fragment.tvSignUp) fragment.tvSignUp.performClick() else fragment.bContinue.performClick()
        }
    }

    val viewModel: LoginViewModel by sharedViewModel()

    lateinit var tVHello: TextView
    lateinit var tvSocialText: TextView
    lateinit var etEmail: TextInputEditText
    lateinit var bContinue: Button
    lateinit var tvSignUp: TextView
    /**
     * Nullable and always reached with a safe call.
     */
    var tvDisclaimer: TextView? = null
    lateinit var recaptchaBridgeProvider: MessageStreamProvider

    private var trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        this.trace = trace
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement MessageStreamProvider, or this cast fails; the
        // reference is kept for the Continue handler.
        recaptchaBridgeProvider = requireActivity() as MessageStreamProvider? ?: throw Exception("Host activity must implement RecaptchaBridge")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        TraceMachine.enterMethod(null, "EmailLogInFragment#onCreateView", null)
        val view = inflater.inflate(R.layout.fragment_email_log_in, container, false)
        TraceMachine.exitMethod()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tVHello = view.findViewById(R.id.tVHello)
        val tvWelcome: TextView = view.findViewById(R.id.tvWelcome)
        tvSocialText = view.findViewById(R.id.tvSocialText)
        val tlEmail: TextInputLayout = view.findViewById(R.id.tlEmail)
        etEmail = view.findViewById(R.id.etEmail)
        bContinue = view.findViewById(R.id.bContinue)
        tvSignUp = view.findViewById(R.id.tvSignUp)
        val sovOptions: ServerOptionView = view.findViewById(R.id.sovOptions)
        tvDisclaimer = view.findViewById(R.id.tvDisclaimer)
        // Assigning rather than OR-ing makes underline the only paint flag.
        tvSignUp.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // With no arguments the comparison is false and the login wording stays.
        if (arguments?.getBoolean("IS_SIGN_IN") == true) {
            tVHello.text = resources.getText(R.string.signup_welcome)
            tvSocialText.text = resources.getText(R.string.signup_social_text)
            tvSignUp.text = resources.getString(R.string.signup_login_text)
            // INVISIBLE hides the text but keeps its space in the layout.
            tvDisclaimer?.visibility = View.INVISIBLE

        }

        etEmail.addTextChangedListener(EmailTextWatcher { isValid ->
            bContinue.isEnabled = isValid
        })

        bContinue.setOnClickListener { it ->
            viewModel.phoneNumber = etEmail.text.toString()
            viewModel.setToken(null, null, null, null, null)
            viewModel.setOtp("LoginSignupFragment")
            // Submission waits for the stream. Each emission, including a null token, starts a
            // SubmitEmail load.
            recaptchaBridgeProvider.createStream().subscribe { token: String? ->
                viewModel.load(false, LoginViewModel.LoginAction.SubmitEmail(token))
            }
        }
        tvSignUp.setOnClickListener {
            // Picks the event from the flag before it flips: true fires SIGN_UP_CTA.
            if (LoginSignupFragment.IS_LOGIN) {
                fireEvent(CTFireEventManager.SIGN_UP_CTA)
            } else {
                fireEvent(CTFireEventManager.LOG_IN_CTA)
            }
            LoginSignupFragment.IS_LOGIN = !LoginSignupFragment.IS_LOGIN
            // Toggles the argument, for example true becomes false. If arguments is null, nothing
            // is stored and the bundle below carries false.
            if (arguments?.getBoolean("IS_SIGN_IN") == true) {
                arguments?.putBoolean("IS_SIGN_IN", false)

            } else {
                arguments?.putBoolean("IS_SIGN_IN", true)

            }
            findNavController().navigate(R.id.action_emailFragment_to_loginSignupFragment,
                Bundle().apply {
                    putBoolean(
                        "IS_SIGN_IN",
                        arguments?.getBoolean("IS_SIGN_IN") ?: false
                    )
                })
        }
    }

}
