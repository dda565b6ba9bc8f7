/*
 * Referral item holding a title description and optional terms and conditions; getItem always
 * returns REERRAL_DESCRIPTION_ITEM.
 */
package referrals

import com.alsabex.selfcare.v2.referrals.menu.ReferralsEnum
import data.referral.ReferralSummary
import app.referrals.ui.ReferralItem

class DescriptionItem(
    val titleDescription: String?,
    val data: ReferralSummary.TermsAndCondition?
) : ReferralItem {
    override fun getItem(): ReferralsEnum {
        return ReferralsEnum.REERRAL_DESCRIPTION_ITEM
    }
}
