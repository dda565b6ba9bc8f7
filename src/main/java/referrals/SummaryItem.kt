/*
 * Referral item for referred friends whose kind depends on the count: REFERRAL_FIRST_ITEM when
 * friendsReferredCount is 0, otherwise REFERRED_ITEM.
 */
package referrals

import com.alsabex.selfcare.v2.referrals.menu.ReferralsEnum
import data.referral.ReferralSummary
import app.referrals.ui.ReferralItem

class SummaryItem(
    val data: ReferralSummary.ReferredFriendsSummary?
): ReferralItem {
    override fun getItem(): ReferralsEnum {
        // Null data compares unequal to 0 and so yields REFERRED_ITEM, as does a count of 3.
        if(data?.friendsReferredCount == 0)
            return ReferralsEnum.REFERRAL_FIRST_ITEM
        return  ReferralsEnum.REFERRED_ITEM
    }

}
