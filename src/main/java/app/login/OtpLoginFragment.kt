/*
 * Watches the OTP field. Once the typed code reaches the expected length, it hides the keyboard,
 * submits the code to the login view model and optionally stops the timer. It proceeds only for a
 * registration step that carries a payload value.
 */
package app.login

import android.widget.EditText
import app.dashboard5.ViewUtils
import app.login.LoginViewModel.LoginAction
import com.google.android.material.internal.TextWatcherAdapter
import com.alsabex.modules.login.api.model.login.ActionType
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.login.OTPFragmentV2

class OtpLoginFragment : OTPFragmentV2() {
    override fun setupOtpInput(otpLength: Int) {

        view?.findViewById<EditText>(R.id.etOtp)?.let {
            it.addTextChangedListener(object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val otp = s.toString()
                    // Input of any other length is ignored, so a code is submitted only when its
                    // length matches exactly.
                    if (otp.length != otpLength) return
                    var canProceed = true
                    // canProceed stays true only for REGISTER_OTP with a non-null payload value;
                    // every other action type sets it false.
                    if (getLoginAction().type == ActionType.REGISTER_OTP) {
                        if (getLoginAction().payload?.value == null) canProceed =
                            false
                    } else {
                        canProceed = false
                    }

                    ViewUtils.hideKeyboard(bResend)
                    // The code is submitted whatever canProceed is; canProceed only gates proceed
                    // below.
                    getLoginViewModel().load(false, LoginAction.SubmitOtp(otp = otp))
                    if (otpConfig.isTimerStopEnabled()) {
                        countDownTimer?.cancel()
                        countDownTimer?.onFinish()
                    }
                    if (canProceed) proceed()
                }
            })
        }

    }
}
