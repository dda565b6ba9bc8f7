/*
 * Profile row wrapping insurance details, with the INSURANCE_ITEM ordinal as its layout id.
 */
package profile.items

import com.alsabex.selfcare.menu.ProfileMenuEnum
import insurance3.InsuranceDetails

class ProfileInsuranceItem(val insurance: InsuranceDetails): ProfileItem {
    override fun getLayoutId(): Int {
        return ProfileMenuEnum.INSURANCE_ITEM.ordinal
    }
}
