/*
 * Contract for referral list rows: each reports its ReferralsEnum kind.
 */
package app.referrals.ui

import com.alsabex.selfcare.v2.referrals.menu.ReferralsEnum

interface ReferralItem {
    fun getItem(): ReferralsEnum
}
