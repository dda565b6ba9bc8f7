package app.analytics.referral

import app.util2.DashboardUtils

/**
 * The analytics events of the referral screen: its taps, its view and the referral errors the
 * backend reports.
 */
interface ReferralEvents {
    fun trackLearnMoreClick()
    fun trackRewardsClick()
    fun trackShareClick()
    fun trackTermsClick()
    fun trackLeaderboardsClick()
    fun trackEditClick()
    fun trackReferralView()
    fun trackOutgoingClick()

    /** The screen was shown. */
    fun track() = trackReferralView()

    /** The referral code summary was tapped to share the code. */
    fun navigate() = trackShareClick()

    /** A code shared from the referrals list. */
    fun trackShare() = trackShareClick()

    fun trackError15004() = trackError(15004)
    fun trackError15005() = trackError(15005)
    fun trackError15006() = trackError(15006)
    fun trackError15007() = trackError(15007)

    /** A reward row was tapped and its dialog opens (the rewards tap). */
    fun onClose() = trackRewardsClick()

    private fun trackError(code: Int) =
        DashboardUtils.logEvent("referralError", "Referral", "Referral Error", code.toString(), null)
}
