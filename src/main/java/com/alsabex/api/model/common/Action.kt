package com.alsabex.api.model.common

import com.alsabex.api.model.common.actions.Zendesk
import com.alsabex.api.model.settings.PlanSettingAddon
import com.alsabex.api.model.settings.PlanUpdatePopup
import com.alsabex.api.model.shop.DiscountAddon
import com.alsabex.api.model.shop.ProductVariantsItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An action sent by the backend (or built by the app): its [type] says what to do and [data]
 * holds the block that type reads, under the key named after the type.
 */
data class Action(
    @SerializedName("type") val type: String? = null,
    @SerializedName("data") val data: Data? = null
) : Serializable {

    /** The action's title in the user's language, where the backend sends one (a spin prize). */
    @SerializedName("localized_title") val localizedTitle: String? = null

    /** Extra details some actions carry; a screen reads them as its own type with getMetadata. */
    @SerializedName("metadata") val metadata: Map<String, Any?>? = null

    /**
     * The payload of an action; only the block for the action's type is set, plus any profile
     * attributes the action sets on the user's analytics profile.
     */
    data class Data @JvmOverloads constructor(
        @SerializedName("deeplink") val deepLink: DeepLink? = null,
        @SerializedName("web_view") val webView: WebView? = null,
        @SerializedName("zendesk") val zendesk: Zendesk? = null,
        @SerializedName("popup") val popup: Popup? = null,
        @SerializedName("popupV2") val popupV2: PopupV2? = null,
        @SerializedName("toggle_carrier_billing") val toggleCarrierBilling: ToggleCarrierBilling? = null,
        @SerializedName("discount_addon") val discountAddon: DiscountAddon? = null,
        @SerializedName("share_on_ig") val shareOnIG: ShareOnIG? = null,
        @SerializedName("product_purchase_popup") val productPurchasePopup: ProductPurchasePopup? = null,
        @SerializedName("payment_popup") val paymentPopup: PaymentPopup? = null,
        @SerializedName("full_screen_banner") val fullScreenBanner: FullScreenBanner? = null,
        @SerializedName("products") val products: List<ProductVariantsItem>? = null,
        @SerializedName("bonus_popup") val bonusPopup: BonusPopup? = null,
        @SerializedName("referral_share") val referralShare: ReferralShare? = null,
        @SerializedName("settings_popup") val settingsPopup: PlanSettingAddon? = null,
        @SerializedName("plan_update_popup") val planUpdatePopup: PlanUpdatePopup? = null,
        @SerializedName("activate_subscription") val activateSubscription: ActivateSubscription? = null,
        @SerializedName("ct_profile_attr") val ctProfileAttr: Map<String, String>? = null,
        @SerializedName("option") val option: app.roaming.model.ProfileData? = null,
        @SerializedName("subscription") val subscription: Subscription? = null
    ) : Serializable {
        companion object
    }

    /** An in-app link: [url] is the deep link, [title] the screen title. */
    data class DeepLink(
        @SerializedName("title") val title: String? = null,
        @SerializedName("url") val url: String? = null
    ) : Serializable

    /** A page to open in the web view; [fallbackUrl] is used when [url] is null. */
    data class WebView(
        @SerializedName("url") var url: String? = null,
        @SerializedName("fallback_url") val fallbackUrl: String? = null,
        @SerializedName("exit_url") val exitUrl: String? = null,
        @SerializedName("use_xauth") val useXAuth: Boolean = false
    ) : Serializable

    /** A button: its label and the action a tap performs. */
    data class Button(
        @SerializedName("title") val title: String? = null,
        @SerializedName("action") val action: Action? = null
    ) : Serializable

    /** A simple dialog with one button. */
    data class Popup(
        @SerializedName("button") val primaryButton: Button? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("message") val message: String? = null
    ) : Serializable

    /** A dialog with up to two buttons. */
    data class PopupV2(
        @SerializedName("title") val title: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("primary_button") val primaryButton: Button? = null,
        @SerializedName("secondary_button") val secondaryButton: Button? = null
    ) : Serializable

    /** Content to share as an Instagram story. */
    data class ShareOnIG(
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("amount") val amount: Double? = null,
        @SerializedName("text_color") val textColor: String? = null,
        @SerializedName("image_ratio") val imageRatio: Double? = null,
        @SerializedName("sticker_url") val stickerUrl: String? = null
    ) : Serializable {
        /** The referral share's country, link and reward, as the referrals screen reads them. */
        @SerializedName("country_iso") val countryIso: String? = null
        @SerializedName("share_url") val shareUrl: String? = null
        fun getRewardAmount(): Double? = amount
    }

    /** Offer whose carrier billing is switched on. */
    data class ToggleCarrierBilling(
        @SerializedName("offer_id") val offerId: String? = null
    ) : Serializable

    /** Opens the discount add-on purchase for [requestMeta]. */
    data class ProductPurchasePopup(
        @SerializedName("request_meta") val requestMeta: String? = null
    ) : Serializable

    /** Opens the bill payment dialog named by [popupAction]. */
    data class PaymentPopup(
        @SerializedName("popup_action") val popupAction: PopupAction? = null
    ) : Serializable {
        enum class PopupAction {
            @SerializedName("outstanding_bill") OUTSTANDING_BILL,
            @SerializedName("credit_cap") CREDIT_CAP
        }
    }

    /** A bonus offer dialog. */
    data class BonusPopup(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("popup_action") val popupAction: PopupAction? = null
    ) : Serializable {
        enum class PopupAction {
            @SerializedName("birthday_bonus") BIRTHDAY_BONUS
        }
    }

    /** A full-screen banner; tapping it performs [action]. */
    data class FullScreenBanner(
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("action") val action: Action? = null
    ) : Serializable

    /** The referral share sheet: the user's code, the reward and the story to share. */
    data class ReferralShare(
        @SerializedName("code") val code: String? = null,
        @SerializedName("amount") val amount: String? = null,
        @SerializedName("share_on_ig") val shareOnIG: ShareOnIG? = null
    ) : Serializable

    /** Activates the subscription to [product]. */
    data class ActivateSubscription(
        @SerializedName("product") val product: Product
    ) : Serializable {
        data class Product(@SerializedName("id") val id: String? = null) : Serializable
    }

    /** The subscription a "subscription" banner opens, by id. */
    data class Subscription(@SerializedName("id") val id: String = "") : Serializable
}
