/*
 * Holds a card's usage blocks for data, SMS, calls and international calls, along with offer rows
 * with buttons, a footer and a visibility flag.
 */
package app.dashboard.card2

import com.alsabex.selfcare.ui.dashboard.base.data.BaseCardRepresentationView
import com.alsabex.selfcare.ui.dashboard.base.data.BaseCardTextField
import com.alsabex.selfcare.ui.dashboard.base.data.CardAction

data class BaseCardDetails(
    val data: DataUsage,
    val sms: DataUsage,
    val calls: DataUsage,
    val intlCalls: DataUsage,
    val offers: ArrayList<Offers>,
    val footer: BaseCardTextField,
    val isVisible: Boolean
) {
    data class Offers(
        val title: BaseCardTextField,
        val button: Button,
    )

    data class DataUsage(
        val representation: BaseCardRepresentationView,
        val components: ArrayList<Component>
    ) {
        /**
         * Builds an empty block with a NONE representation and no components, so no arguments are
         * needed.
         */
        constructor() : this(
            BaseCardRepresentationView(BaseCardRepresentationView.Type.NONE, null),
            ArrayList()
        )
    }

    /**
     * The defaults let Button() be built with an empty title and a NONE action.
     */
    data class Button(
        val title: BaseCardTextField = BaseCardTextField(),
        val action: CardAction = CardAction(CardAction.Type.NONE)
    )
}
