/*
 * Directory-listing row in the profile list, using its menu enum ordinal as layout id.
 */
package profile.items

import com.alsabex.selfcare.menu.ProfileMenuEnum

class DirectoryListingItem(val isEditable: Boolean): ProfileItem {

    override fun getLayoutId(): Int {
       return ProfileMenuEnum.DIRECTORY_LISTING_ITEM.ordinal
    }
}
