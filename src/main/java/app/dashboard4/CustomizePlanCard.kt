/*
 * A dashboard card that shows the header of the response's deeplinkCard summary and turns its
 * action into a deep link. Its listener is passed to BaseDashboardCard's constructor; it logs an
 * instrumentation click and forwards only deep-link actions to DeepLinkCallback. init builds
 * cardData from the first response, and onDataChanged rebuilds it from newer responses and then
 * calls invalidateCard.
 */
package app.dashboard4

import android.content.Context
import app.campaigns.BaseDashboardCard
import app.campaigns.BaseDashboardCard.CardListener
import app.dashboard.card.CardActionMapper
import app.deeplink.DeepLinkCallback
import app.instrumentation.Instrumentation
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.DashboardResponse
import com.alsabex.selfcare.data.model.BaseDataModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dashboard.base.data.BaseCardTextField
import com.alsabex.selfcare.ui.dashboard.base.data.CardAction
import dashboard.card.ActionCardData

class CustomizePlanCard(
    private val appContext: Context,
    dataResponse: DashboardResponse,
    deepLinkCallback: DeepLinkCallback
) : BaseDashboardCard(appContext, object : CardListener {
    /**
     * Every action is tracked first; only DEEP_LINK actions go on, with a possibly null link and
     * the header value.
     */
    override fun onAction(data: ActionCardData) {
        Instrumentation.track(
            "d4a6bd18-6e7a-4bcd-bd73-09cd82ff7122",
            ViewIdentifierType.uuid,
            null,
            UserAction.click,
            arrayListOf("8142451b-9efc-4507-880f-e598917dde29"),
            null
        )
        if (data.action.type == CardAction.Type.DEEP_LINK) {
            deepLinkCallback.handleDeeplink(data.action.deepLinkInfo?.link, data.header.value)
        }
    }
}) {

    private var cardData: ActionCardData

    init {
        // A null deeplinkCard, summary or header yields an ActionCardData with default text and
        // action instead of null.
        cardData = dataResponse.deeplinkCard?.summary?.header?.let {
            ActionCardData(
                BaseCardTextField(
                    it.title,
                    it.meta?.color,
                    it.labels
                ),
                CardActionMapper().toCardAction(it.action)
            )
        } ?: run {
            ActionCardData(BaseCardTextField(), CardAction())
        }
    }

    override fun getFallbackTitle(): String {
        return appContext.resources.getString(R.string.customize_my_plan_card_title)
    }

    override fun getCardData(): ActionCardData {
        return cardData
    }

    override fun onCardClick() {

    }

    override fun onDataChanged(model: BaseDataModel?) {
        // Other model types are ignored. A DashboardResponse is mapped exactly as in init, so the
        // two mappings must change together. invalidateCard runs only after the new cardData is in
        // place.
        if (model is DashboardResponse) {
            cardData = model.deeplinkCard?.summary?.header?.let {
                    ActionCardData(
                    BaseCardTextField(
                        it.title,
                        it.meta?.color,
                        it.labels
                    ),
                    CardActionMapper().toCardAction(it.action)
                )
            } ?: run {
                ActionCardData(BaseCardTextField(), CardAction())
            }
            invalidateCard()
        }
    }

}
