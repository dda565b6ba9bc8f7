package app.analytics

import app.instrumentation.Instrumentation
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType

/**
 * Records the log-in steps through [Instrumentation]. The OTP itself is never sent; only that a
 * step happened, and for a requested OTP how long the request took.
 */
class LoginAnalyticsTrackerImpl : AnalyticsTracker {

    override fun startSession(elapsedMillis: Long, otp: String) {
        Instrumentation.record("login_otp_requested", ViewIdentifierType.uuid, null, UserAction.eventSuccess, null,
            mapOf("elapsed_ms" to elapsedMillis))
    }

    override fun track(otp: String) {
        Instrumentation.record("login_otp_submitted", ViewIdentifierType.uuid, null, UserAction.eventSuccess, null)
    }

    override fun setCurrentScreen(screenName: String) {
        Instrumentation.record(screenName, ViewIdentifierType.uuid, null, UserAction.viewLoaded, null)
    }

    override fun setUserId(id: String?) {
        Instrumentation.record("login_profile_loaded", ViewIdentifierType.uuid, null, UserAction.eventSuccess, null,
            mapOf("user_id" to id))
    }

    /** Only that the email is verified is recorded, never the address. */
    override fun setEmail(email: String) {
        Instrumentation.record("login_email_verified", ViewIdentifierType.uuid, null, UserAction.eventSuccess, null)
    }
}
