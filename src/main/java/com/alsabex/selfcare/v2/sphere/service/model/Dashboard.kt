/*
 * Holds a dashboard response that Gson fills from the keys named in each SerializedName, covering
 * account status, products, balance, transactions, cards and rates. isActive and isAvailable turn
 * the account Status into yes or no answers. formattedBalance turns the base-currency balance into
 * text through the forex rate.
 */
package com.alsabex.selfcare.v2.sphere.service.model

import com.google.gson.annotations.SerializedName
import app.model.ImageRef
import app.sphere.PagedResponse
import model.ForexRate
import app.sphere.model.MoneyAmount
import app.sphere.model.ShopProduct
import sphere.TagFilterListener
import sphere.UserPreferences
import java.time.ZonedDateTime

class Dashboard {
    /** The account availability status. */
    @SerializedName("account_status")
    lateinit var accountStatus: Status

    /** The order product_id. */
    @SerializedName("product_id")
    var productId: String? = null

    /** The products. */
    @SerializedName("products")
    var products: Map<String, ShopProduct>? = null

    /** The banner images. */
    @SerializedName("banner_images")
    var bannerImages: ImageRef? = null

    /** The page copy. */
    @SerializedName("page_texts")
    var pageTexts: TagFilterListener? = null

    /** The account balance, in the account base currency. */
    @SerializedName("base_currency_account_balance")
    var baseCurrencyAccountBalance: MoneyAmount? = null

    /** The transactions. */
    @SerializedName("transactions_data")
    var transactionsData: PagedResponse<Transaction>? = null

    @SerializedName("user_preferences")
    var userPreferences: UserPreferences? = null

    @SerializedName("cards")
    var cards: List<Card>? = null

    @SerializedName("forex_rate")
    var forexRate: ForexRate? = null

    @SerializedName("TYPE_FIELD_SPHERE_METADATA")
    var sphereMetadata: DashboardOrder? = null
    /**
     * Exposed to Java as a plain field with no property accessors.
     */
    @JvmField
    var timestamp: ZonedDateTime? = null

    /**
     * @return True if the account has not been deleted.
     */
    val isActive
        get(): Boolean = when (accountStatus) {
            // Reading this before accountStatus is set throws
            // UninitializedPropertyAccessException. The when has no else branch, so any new Status
            // constant must be added here and in isAvailable or the code will not compile. Only
            // DELETED counts as inactive.
            Status.DELETED -> false
            Status.UNAVAILABLE,
            Status.CREATING,
            Status.FULFILLMENT_PENDING,
            Status.FULFILLMENT_STARTED,
            Status.FULFILLMENT_COMPLETED,
            Status.FULFILLMENT_FAILED -> true
        }

    /**
     * @return True if the account is available to the user.
     */
    val isAvailable
        get(): Boolean = when (accountStatus) {
            // Differs from isActive only for UNAVAILABLE, which is active but not available.
            Status.UNAVAILABLE,
            Status.DELETED -> false
            Status.CREATING,
            Status.FULFILLMENT_PENDING,
            Status.FULFILLMENT_STARTED,
            Status.FULFILLMENT_COMPLETED,
            Status.FULFILLMENT_FAILED -> true
        }

    /**
     * Returns an empty string when forexRate is null, without reading the balance at all. When a
     * rate is present, a null balance or null amount makes the !! throw NullPointerException.
     */
    val formattedBalance: String
        get() = forexRate?.format(baseCurrencyAccountBalance?.amount!!) ?: ""

    /** The possible account availability status. */
    enum class Status(val key: String) {
        /**
         * Each constant keeps a lowercase key alongside its name; the two are separate strings.
         */
        UNAVAILABLE("unavailable"),
        CREATING("creating"),
        FULFILLMENT_PENDING("fulfillment_pending"),
        FULFILLMENT_STARTED("fulfillment_started"),
        FULFILLMENT_COMPLETED("fulfillment_completed"),
        FULFILLMENT_FAILED("fulfillment_failed"),
        DELETED("deleted")
    }

    /**
     * Holds the order id read from the metadata key above it.
     */
    class DashboardOrder {
        @SerializedName("order_id")
        var orderId: String? = null
    }
}
