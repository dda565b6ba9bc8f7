/*
 * Defines the analytics operations the app calls. They cover event, screen and login tracking,
 * starting, ending, pausing and clearing sessions, and switches for opt-in, debug mode, enabling
 * and crash reporting.
 */
package app.tracking

interface TrackingCallbacks {

    fun trackEvent(eventCategory: String, eventActionName: String, value: Int, isNonInteraction: Boolean)

    fun flush()

    fun setUserId(userId: String)

    fun clearSession()

    fun startSession()

    fun endSession()

    fun pauseTracking()

    fun trackLogin(loginType: String, urlRequestSuccess: Boolean, isNewUser: Boolean)

    fun setOptIn(optIn: Boolean)

    /**
     * trackProduct goes through this method, so implementations receive product popups here.
     */
    fun trackEventWithLabel(eventCategory: String, eventActionName: String, value: Int, isNonInteraction: Boolean, label: String)

    fun setDebugMode(debugMode: Boolean)

    fun setEnabled(enabled: Boolean)

    fun trackScreen(screenName: String)

    fun setCrashReporting(crashReporting: Boolean)

    fun reset()

    /** A product popup was shown; [productId] names the product it offers (empty when none). */
    fun trackProduct(productId: String?) = trackEventWithLabel("Dashboard", "product_popup", 0, true, productId ?: "")
}
