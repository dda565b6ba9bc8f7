/*
 * Referral item wrapping an optional reward; getItem always returns REFERRAL_REWARD_ITEM, even
 * when the reward is null.
 */
package referrals

import com.alsabex.selfcare.v2.referrals.menu.ReferralsEnum
import data.referral.ReferralSummary
import app.referrals.ui.ReferralItem

class RewardItem(
    val data: ReferralSummary.ReferralReward?
) : ReferralItem {
    override fun getItem(): ReferralsEnum {
        return ReferralsEnum.REFERRAL_REWARD_ITEM
    }
}
