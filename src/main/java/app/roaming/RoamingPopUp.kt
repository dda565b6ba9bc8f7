/*
 * LayoutItem wrapping one RoamingPopupItem, shown with the roaming item layout.
 */
package app.roaming

import app.roaming.model.RoamingPopupItem
import com.alsabex.selfcare.tw.R

data class RoamingPopUp(val roamingPopupItem: RoamingPopupItem):LayoutItem {
    override val layoutId: Int = R.layout.layout_romaing_item
}
