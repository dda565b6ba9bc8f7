/*
 * Display data for the buy-roaming-pack card and its single button.
 */
package dashboard.roaming

import com.alsabex.selfcare.ui.dashboard.base.data.BaseCardRepresentationView
import com.alsabex.selfcare.ui.dashboard.base.data.CardAction

data class BuyRoamingPack(
    val title: String,
    val button: Button = Button(),
    val representation: BaseCardRepresentationView
) {
    data class Button(val title: String, val action: CardAction) {
        /**
         * Defaults to an empty title and a NONE action, which are used when no button is passed.
         */
        constructor() : this("", action = CardAction(CardAction.Type.NONE))
    }
}
