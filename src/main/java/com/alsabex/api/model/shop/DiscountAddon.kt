package com.alsabex.api.model.shop

import com.alsabex.api.model.common.Action
import com.alsabex.instrumentation.clevertap.model.Analytics
import com.google.gson.annotations.SerializedName
import instrumentation.Instrumentable
import java.io.Serializable

/**
 * A product offered in a purchase sheet: what the sheet shows, the [action] ("subscribe" or
 * "unsubscribe") its confirm button performs, the consents to accept first, and the bundles it
 * can be swapped for.
 */
data class DiscountAddon(
    @SerializedName("id") val id: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("details") val details: String? = null,
    @SerializedName("disclaimer") val disclaimer: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("category") val category: ProductCategory? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("is_hidden") val isHidden: Boolean = false,
    @SerializedName("button") val button: Button? = null,
    @SerializedName("purchase_button") val purchaseButton: Button? = null,
    @SerializedName("learn_more_button") val learnMoreButton: Action.Button? = null,
    @SerializedName("purchase_consents") val purchaseConsents: List<PurchaseConsent>? = null,
    @SerializedName("bundles") val bundles: List<DiscountAddon>? = null,
    @SerializedName("product_value") val productValue: String? = null
) : Serializable {

    /** A button label and the analytics event of a tap. */
    data class Button(
        @SerializedName("title") val title: String? = null,
        @SerializedName("analytics") override val analytics: Analytics? = null
    ) : Instrumentable, Serializable

    /** A consent to tick before buying; a [link] makes its text open [action]. */
    data class PurchaseConsent(
        @SerializedName("title") val title: String = "",
        @SerializedName("link") val link: String? = null,
        @SerializedName("action") val action: Action? = null
    ) : Serializable

    /** The analytics events of a purchase, for success and for failure. */
    data class ProductPurchaseStatus(
        @SerializedName("success") val success: PurchaseSuccess? = null,
        @SerializedName("failure") val failure: PurchaseFailure? = null
    ) : Serializable

    data class PurchaseSuccess(
        @SerializedName("analytics") override val analytics: Analytics? = null
    ) : Instrumentable, Serializable

    data class PurchaseFailure(
        @SerializedName("analytics") override val analytics: Analytics? = null
    ) : Instrumentable, Serializable
}
