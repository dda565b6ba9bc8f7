package app.analytics.contactus

/**
 * Tracking hooks for the contact-us screen: FAQ opened, email tap, voicemail tap and page view.
 */
interface ContactUsAnalytics {
    fun trackFaqOpened()
    fun trackHelpEmailClick()
    fun trackHelpVoicemailClick()
    fun trackContactUsPageView()
    /** The contact-us page's call-to-action button was tapped. */
    fun trackCallToAction()
}
