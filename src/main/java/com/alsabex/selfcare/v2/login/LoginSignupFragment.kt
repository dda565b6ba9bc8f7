package com.alsabex.selfcare.v2.login

/** Holds whether the log-in / sign-up screens are in log-in mode (true) or sign-up mode. */
class LoginSignupFragment {
    companion object {
        @JvmField
        var IS_LOGIN = true
    }
}
