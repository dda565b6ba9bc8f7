/*
 * Referral item wrapping an optional leaderboard summary; getItem always returns
 * REFERRAL_LEADER_BOARD_ITEM, even when the summary is null.
 */
package referrals

import com.alsabex.selfcare.v2.referrals.menu.ReferralsEnum
import data.referral.ReferralSummary
import app.referrals.ui.ReferralItem

class LeaderboardItem (
    val data: ReferralSummary.LeaderBoardSummary?
) : ReferralItem {
    override fun getItem(): ReferralsEnum {
        return ReferralsEnum.REFERRAL_LEADER_BOARD_ITEM
    }
}
