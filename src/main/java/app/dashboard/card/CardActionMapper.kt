/*
 * Converts a loosely typed action from a response model into a CardAction. The raw type string
 * picks an enum value, and that value decides which part of the action data is copied into the
 * result. toCardAction is the entry point: it calls toActionType first and toPopupAction for
 * popups. Missing data at any level yields a CardAction whose detail fields are null.
 */
package app.dashboard.card

import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.BaseAction
import com.alsabex.selfcare.ui.dashboard.base.data.CardAction

class CardActionMapper {

    /**
     * Matching is exact and case-sensitive, so "Popup" or any unknown string maps to NONE, just as
     * null does.
     */
    fun toActionType(type: String?): CardAction.Type {
        if (type == null || type.isEmpty()) {
            return CardAction.Type.NONE
        }
        return when (type) {
            "popup" -> CardAction.Type.POPUP
            "overlay_screen" -> CardAction.Type.OVERLAY
            "deeplink" -> CardAction.Type.DEEP_LINK
            "webview" -> CardAction.Type.WEB_VIEW
            "share_on_ig" -> CardAction.Type.SHARE_ON_IG
            else -> CardAction.Type.NONE
        }
    }

    /**
     * Copies every field across unchanged except enabled, where a missing value becomes false.
     */
    fun toPopupAction(action: BaseAction.PopupInfo?): CardAction.PopupInfo? {
        if (action == null) {
            return null
        }
        return CardAction.PopupInfo(
            action.id, action.title, action.subtitle,
            action.description, action.price, action.imageUrl,
            action.popupDescription,
            action.popupSubtitle,
            action.popupTitle,
            action.button,
            action.type,
            action.enabled ?: false
        )
    }

    fun toCardAction(action: BaseAction?): CardAction {
        val type = toActionType(action?.type)
        // Each branch passes only the detail field that matches the type; the other detail
        // arguments are not passed.
        return when (type) {
            CardAction.Type.POPUP -> {
                // The popup info in b() takes precedence over the one in c().
                if (action?.actionData?.detailPopupInfo != null) {
                    CardAction(type, popupInfo = toPopupAction(action.actionData?.detailPopupInfo))
                } else {
                    CardAction(type, popup = toPopupAction(action?.actionData?.popupInfo))
                }
            }
            CardAction.Type.SHARE_ON_IG -> {
                val shareOnIg = action?.actionData?.shareOnIG
                CardAction(
                    type,
                    shareOnIG = if (shareOnIg == null)
                        null else CardAction.ShareOnIG(shareOnIg.imageUrl, shareOnIg.format)
                )
            }
            CardAction.Type.DEEP_LINK -> {
                val deepLink = action?.actionData?.deepLinkInfo
                // A deep link block without its link string still yields a DeepLinkInfo, with an
                // empty link rather than none.
                CardAction(
                    type,
                    deepLinkInfo = if (deepLink == null)
                        null else CardAction.DeepLinkInfo(deepLink.deepLink ?: "")
                )
            }
            CardAction.Type.OVERLAY -> {
                CardAction(type)
            }
            CardAction.Type.WEB_VIEW -> {
                CardAction(type)
            }
            CardAction.Type.REDIRECTION -> {
                CardAction(type)
            }
            CardAction.Type.NONE -> {
                CardAction(type)
            }
        }

    }
}
