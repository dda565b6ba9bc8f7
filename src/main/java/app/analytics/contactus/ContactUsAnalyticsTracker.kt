/*
 * Implements the contact-us analytics calls by forwarding each one to the app's instrumentation
 * tracker and, for the two help-contact taps, to CleverTap as well. Each instrumentation event
 * carries an "ab_test" parameter read from ChatRevampFeature at the moment of the call, so the
 * recorded variant is whatever that feature reports when the event fires. The calls keep no state
 * and can be made in any order.
 */
package app.analytics.contactus

import app.instrumentation.Instrumentation as InstrumentationTracker
import chat.ChatRevampFeature
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import com.alsabex.selfcare.tw.R

class ContactUsAnalyticsTracker : ContactUsAnalytics {
    /**
     * Logged by raw UUID strings through trackAction, not the string-resource logEvent path the
     * other methods use; the list names a single parent id.
     */
    override fun trackFaqOpened() {
        InstrumentationTracker.trackAction(
            "c4708203-a07b-4646-872a-06e049a2f36f",
            ViewIdentifierType.uuid,
            null,
            UserAction.click,
            arrayListOf("6900d51a-1058-446c-ac18-9b32e3b10bf2"),
            mapOf("ab_test" to ChatRevampFeature.getVariantName())
        )
    }

    override fun trackHelpEmailClick() {
        InstrumentationTracker.logEvent(
            R.string.contactus_click_helpemail,
            ViewIdentifierType.uuid,
            UserAction.click,
            parentIds = listOf(R.string.contactus_page_id),
            params = mapOf("ab_test" to ChatRevampFeature.getVariantName())
        )
        // Each help tap is recorded twice: once to instrumentation with the contact-us page as
        // parent, then here as a CleverTap click.
        ClevertapUtils.trackClick(Item.HelpEmail, Owner.CX)
    }

    override fun trackHelpVoicemailClick() {
        InstrumentationTracker.logEvent(
            R.string.contactus_click_voicemail,
            ViewIdentifierType.uuid,
            UserAction.click,
            parentIds = listOf(R.string.contactus_page_id),
            params = mapOf("ab_test" to ChatRevampFeature.getVariantName())
        )
        ClevertapUtils.trackClick(Item.HelpVoicemail, Owner.CX)
    }

    override fun trackContactUsPageView() {
        // The page view names no parent ids, while the clicks name this page as their parent.
        InstrumentationTracker.logEvent(
            R.string.contactus_page_id,
            ViewIdentifierType.uuid,
            UserAction.viewLoaded,
            params = mapOf("ab_test" to ChatRevampFeature.getVariantName())
        )
    }

    override fun trackCallToAction() {
        // Recorded as a CleverTap click on the contact-us entry, owned by CX like the other help taps.
        ClevertapUtils.trackClick(Item.HelpContactUs, Owner.CX)
    }
}
