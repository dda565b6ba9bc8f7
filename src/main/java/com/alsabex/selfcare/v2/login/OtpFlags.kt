package com.alsabex.selfcare.v2.login

import app.flags2.FeatureFlag

/** Remote flags of the OTP screen. */
interface OtpFlags {
    /** When on, entering a full code stops the resend countdown at once. */
    @FeatureFlag(key = "otp_timer_stop")
    fun isTimerStopEnabled(): Boolean
}
