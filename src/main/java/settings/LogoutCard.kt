/*
 * Supplies the profile screen with a fixed log-out card and connects its action to the menu
 * controller. The card data is built from the localized profile_logout label and a redirection
 * action. When the base card reports an action, the anonymous listener passes the redirection's
 * screen item id to selectMenu, with false as the second argument.
 */
package settings

import android.content.Context
import app.campaigns.BaseDashboardCard
import com.alsabex.selfcare.data.model.BaseDataModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dashboard.base.data.BaseCardTextField
import com.alsabex.selfcare.ui.dashboard.base.data.CardAction
import com.alsabex.selfcare.ui.profile.ProfileCardContainer
import dashboard.card.ActionCardData

/**
 * The profile screen's "Log out" card: its action asks the menu controller for the log-out screen
 * (3001), which signs the user out.
 */
class LogoutCard(context: Context, menuController: ProfileCardContainer.CardActionListener) : BaseDashboardCard(context, object : BaseDashboardCard.CardListener {
    override fun onAction(data: ActionCardData) {
        // Actions without redirection info are ignored, so only redirection actions reach the menu
        // controller.
        val target = data.action.redirectionLinkInfo
        if (target != null) {
            menuController.selectMenu(target.screenItemId, false)
        }
    }
}) {

    override fun getCardData(): ActionCardData = logoutItem

    override fun getFallbackTitle(): String = context.getString(R.string.profile_logout)

    override fun onCardClick() {}

    override fun onDataChanged(response: BaseDataModel?) {}

    // getCardData returns this same instance on each call; the card's text field and its action
    // both come from constants fixed here.
    val logoutItem = ActionCardData(
        BaseCardTextField(value = context.getString(R.string.profile_logout)),
        CardAction(CardAction.Type.REDIRECTION, redirectionLinkInfo = CardAction.RedirectionLinkInfo(3001))
    )
}
