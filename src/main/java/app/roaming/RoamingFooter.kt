/*
 * LayoutItem holding footer text, drawn with the roaming footer layout.
 */
package app.roaming

import com.alsabex.selfcare.tw.R

data class RoamingFooter(val footer: String):LayoutItem {
    override val layoutId: Int = R.layout.layout_roaming_footer
}
