/*
 * Builds a dashboard card with fixed settings content whose action asks the menu controller to
 * select the screen named in its redirection link.
 */
package app.profile

import android.content.Context

import com.alsabex.selfcare.data.model.BaseDataModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dashboard.base.data.BaseCardTextField
import com.alsabex.selfcare.ui.dashboard.base.data.CardAction
import com.alsabex.selfcare.ui.profile.ProfileCardContainer
import app.campaigns.BaseDashboardCard
import dashboard.card.ActionCardData

class ProfileSettingsCard(context: Context, menuController: ProfileCardContainer.CardActionListener) : BaseDashboardCard(context, object: BaseDashboardCard.CardListener {
    /**
     * Actions without redirection info are ignored; otherwise the link's screenItemId is passed to
     * selectMenu with false.
     */
    override fun onAction(data: ActionCardData) {
        val target = data.action.redirectionLinkInfo
        if (target != null) {
            menuController.selectMenu(target.screenItemId, false)
        }
    }
}) {

    override fun getCardData(): ActionCardData {
        return settingsItem
    }

    override fun getFallbackTitle(): String {
        return context.getString(R.string.menu_settings)
    }

    override fun onCardClick() {}

    override fun onDataChanged(response: BaseDataModel?) {}

    // Built once per card from the menu_settings string with a redirection to screen item 1007,
    // and getCardData returns this same instance on every call.
    val settingsItem = ActionCardData(BaseCardTextField(value = context.getString(R.string.menu_settings)), CardAction(CardAction.Type.REDIRECTION, redirectionLinkInfo = CardAction.RedirectionLinkInfo(1007)))
}
