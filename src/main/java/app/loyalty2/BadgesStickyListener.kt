/*
 * Forwards the badges screen's bottom sticky button action to the claims repository held by the
 * badges fragment.
 */
package app.loyalty2

import com.alsabex.selfcare.v2.badges.BadgesFragment
import com.alsabex.selfcare.v2.quilt.widgets.QuiltBottomStickyView

class BadgesStickyListener(private val fragment: BadgesFragment) : QuiltBottomStickyView.ActionListener() {
    override fun onAction() {
        fragment.claimsRepository.onStickyButtonClick()
    }
}
