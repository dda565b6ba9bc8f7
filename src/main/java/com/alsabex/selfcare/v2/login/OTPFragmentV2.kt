package com.alsabex.selfcare.v2.login

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.clicks.ViewClickDispatcher
import app.flags.RemoteConfigProxyFactory
import app.login.LoginViewModel
import app.login.LoginViewModel.LoginAction
import com.alsabex.modules.login.api.model.login.LoginResponse
import com.alsabex.selfcare.discover.movies.MovieFragmentClickListener
import com.alsabex.selfcare.tw.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * One verification step of the log-in: sends the code for the step in "x-action", counts down
 * until a new code may be asked for, and takes the code the user types. Subclasses wire the code
 * input in [setupOtpInput].
 */
open class OTPFragmentV2 : Fragment() {

    companion object {
        const val OTP_LENGTH = 6
        const val RESEND_WAIT_MS = 60_000L
        /** Class-init marker the Java dialog listener reads. */
        const val REQUEST_CODE = 0
    }

    @get:JvmName("loginViewModelRef") private val loginViewModel: LoginViewModel by sharedViewModel()
    val otpConfig: OtpFlags by lazy { RemoteConfigProxyFactory.createProxy(OtpFlags::class.java) }

    lateinit var bSend: Button
    lateinit var bResend: Button
    lateinit var tvTimer: TextView
    var countDownTimer: CountDownTimer? = null

    fun getLoginViewModel(): LoginViewModel = loginViewModel

    /** The step this screen verifies, as the view model handed it over. */
    fun getLoginAction(): LoginResponse.Action =
        requireArguments().getParcelable("x-action")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_otp_v2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bSend = view.findViewById(R.id.bSend)
        bResend = view.findViewById(R.id.bResend)
        tvTimer = view.findViewById(R.id.tvTimer)
        bResend.isEnabled = false
        // Send asks the view model for this step's code; resend asks for a new one.
        bSend.setOnClickListener(MovieFragmentClickListener(this, 8))
        bResend.setOnClickListener(ViewClickDispatcher(this, 8))
        setupOtpInput(OTP_LENGTH)
    }

    /** Wires the code input; the base screen has no input of its own. */
    open fun setupOtpInput(otpLength: Int) {}

    /** The code was requested: resend waits for the countdown. */
    fun onLoginSubmitted() {
        bSend.visibility = View.GONE
        startCountDown()
    }

    fun resendOtp() {
        loginViewModel.load(false, LoginAction.ResendOtp())
        startCountDown()
    }

    /** The code is in and the view model finishes the step, so nothing more may be asked for. */
    fun proceed() {
        countDownTimer?.cancel()
        bResend.isEnabled = false
    }

    private fun startCountDown() {
        bResend.isEnabled = false
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(RESEND_WAIT_MS, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                tvTimer.text = (millisUntilFinished / 1000L).toString()
            }

            override fun onFinish() {
                tvTimer.text = ""
                bResend.isEnabled = true
            }
        }.start()
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        super.onDestroyView()
    }
}
