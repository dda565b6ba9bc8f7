/*
 * Profile row holding personal details and edit flag; equality compares both, and the layout id is
 * PROFILE_INFO's ordinal.
 */
package profile.items

import com.alsabex.selfcare.menu.ProfileMenuEnum
import profile2.ProfileResponse.PersonalDetails

data class ProfileInfoItem(val personalDetails: PersonalDetails, val isEditable: Boolean) : ProfileItem  {

    override fun getLayoutId(): Int {
        return ProfileMenuEnum.PROFILE_INFO.ordinal
    }

}
