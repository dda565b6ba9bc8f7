/*
 * Referral item wrapping a non-null referral code summary; getItem always returns REFERRAL_ITEM.
 */
package referrals

import com.alsabex.selfcare.v2.referrals.menu.ReferralsEnum
import data.referral.ReferralSummary
import app.referrals.ui.ReferralItem

 class ReferralCodeItem(
    val data: ReferralSummary.ReferralCodeSummary
) : ReferralItem {

    override fun getItem(): ReferralsEnum {
        return ReferralsEnum.REFERRAL_ITEM
    }
}
