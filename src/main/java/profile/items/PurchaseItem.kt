/*
 * Profile row for one purchased device, with the PURCHASE_ITEM ordinal as its layout id.
 */
package profile.items

import com.alsabex.selfcare.menu.ProfileMenuEnum
import profile2.ProfileResponse.PurchaseDevice

class PurchaseItem(val purchase: PurchaseDevice) : ProfileItem {

    override fun getLayoutId(): Int {
        return ProfileMenuEnum.PURCHASE_ITEM.ordinal
    }
}
