/*
 * Reports referral screen events. Most clicks go through sendClick, which logs to Instrumentation
 * under the referral view identifier type, and some events also send a matching CleverTap click or
 * screen view. Share clicks choose their resource, element, CleverTap item and owner by the
 * current region.
 */
package app.analytics.referral

import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import com.alsabex.selfcare.tw.R
import app.instrumentation.Instrumentation
import region.RegionConfig

class ReferralTracker : ReferralEvents {

    override fun trackLearnMoreClick() = sendClick(R.string.referral_learn_more_click, R.string.view_dashboard)

    override fun trackRewardsClick() {
        sendClick(R.string.referral_rewards_click, null)
        ClevertapUtils.trackClick(Item.ReferralRewardsClick, Owner.Referral)
    }

    override fun trackShareClick() {
        // Singapore sends no element and a CX-owned item; every other region sends the twau
        // resource with view_dashboard and a Referral-owned item.
        if (RegionConfig.Companion.current().isSingapore()) {
            sendClick(R.string.referral_share_click, null)
            ClevertapUtils.trackClick(Item.ReferralShareSg, Owner.CX)
        } else {
            sendClick(R.string.referral_share_click_twau, R.string.view_dashboard)
            ClevertapUtils.trackClick(Item.ReferralShareTwAu, Owner.Referral)
        }
    }

    override fun trackTermsClick() = sendClick(R.string.referral_terms_click, null)

    override fun trackLeaderboardsClick() = sendClick(R.string.referral_leaderboards_click, null)

    override fun trackEditClick() = sendClick(R.string.referral_edit_click, null)

    override fun trackReferralView() {
        Instrumentation.trackResource(R.string.referral_view, ViewIdentifierType.referral, UserAction.viewLoaded)
        ClevertapUtils.trackScreenView(Item.Referral, Owner.Referral, null)
    }

    override fun trackOutgoingClick() = sendClick(R.string.referral_outgoing_click, null)

    /**
     * A null viewResource becomes null elements, not an empty list; a value becomes a one-item
     * list, so view_dashboard gives [view_dashboard].
     */
    fun sendClick(clickResource: Int, viewResource: Int?) {
        Instrumentation.trackResource(clickResource, ViewIdentifierType.referral, UserAction.click,
                elements = viewResource?.let { listOf(it) })
    }

}
