/*
 * Profile list row carrying payment details, with the PAYMENT_INFO enum ordinal as its layout id.
 */
package profile.items

import com.alsabex.selfcare.menu.ProfileMenuEnum
import profile2.ProfileResponse.PaymentDetails

class PaymentInfoItem(val paymentInfo: PaymentDetails, isEditable: Boolean) : ProfileItem {

    override fun getLayoutId(): Int {
        return ProfileMenuEnum.PAYMENT_INFO.ordinal
    }
}
