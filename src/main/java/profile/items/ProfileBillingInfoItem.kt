/*
 * Profile row holding a billing address and edit flag; equality compares both, and the layout id
 * is BILLING_INFO's ordinal.
 */
package profile.items

import com.alsabex.selfcare.menu.ProfileMenuEnum
import profile2.ProfileResponse.BillingAddress

data class ProfileBillingInfoItem(val billingAddress: BillingAddress, val isEditable: Boolean) : ProfileItem {

    override fun getLayoutId(): Int {
        return ProfileMenuEnum.BILLING_INFO.ordinal
    }
}
