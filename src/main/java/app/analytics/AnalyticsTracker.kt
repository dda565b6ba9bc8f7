package app.analytics

/** Records the log-in steps for analytics: the OTP session, its timing and the screen reached. */
interface AnalyticsTracker {

    /** An OTP was requested; [elapsedMillis] is how long the request took. */
    fun startSession(elapsedMillis: Long, otp: String)

    /** The OTP steps were all answered. */
    fun track(otp: String)

    fun setCurrentScreen(screenName: String)

    /** The signed-in account, once its profile is loaded. */
    fun setUserId(id: String?)

    /** The user's email was found verified. */
    fun setEmail(email: String)
}
