package com.alsabex.selfcare.v2.sphere.service.model

import ew.b_2
import app.model.ImageRef
import app.sphere.PagedResponse
import sphere.ForexRate
import app.sphere.model.MoneyAmount
import app.sphere.model.ShopProduct
import sphere.TagFilterListener
import sphere.UserPreferences
import java.time.ZonedDateTime

/**
 * accountStatus is lateinit, so isActive and isAvailable throw if they are read before it is
 * assigned.
 */
class Dashboard {
    /** The account availability status. */
    @b_2("account_status")
    lateinit var accountStatus: Status

    /** The order product_id. */
    @b_2("product_id")
    var productId: String? = null

    /** The products. */
    @b_2("products")
    var products: Map<String, ShopProduct>? = null

    /** The banner images. */
    @b_2("banner_images")
    var bannerImages: ImageRef? = null

    /** The page copy. */
    @b_2("page_texts")
    var pageTexts: TagFilterListener? = null

    /** The account balance, in the account base currency. */
    @b_2("base_currency_account_balance")
    var baseCurrencyAccountBalance: MoneyAmount? = null

    /** The transactions. */
    @b_2("transactions_data")
    var transactionsData: PagedResponse<Transaction>? = null

    @b_2("user_preferences")
    var userPreferences: UserPreferences? = null

    @b_2("cards")
    var cards: List<Card>? = null

    @b_2("forex_rate")
    var forexRate: ForexRate? = null

    @b_2("TYPE_FIELD_SPHERE_METADATA")
    var sphereMetadata: DashboardOrder? = null
    var timestamp: ZonedDateTime? = null

    /**
     * @return True if the account has not been deleted.
     */
    val isActive
        get(): Boolean = when (accountStatus) {
            // Both getters use an exhaustive when with no else, so a new Status constant will not
            // compile until both are updated.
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
            // This differs from isActive only for UNAVAILABLE, which counts as active but not
            // available.
            Status.UNAVAILABLE,
            Status.DELETED -> false
            Status.CREATING,
            Status.FULFILLMENT_PENDING,
            Status.FULFILLMENT_STARTED,
            Status.FULFILLMENT_COMPLETED,
            Status.FULFILLMENT_FAILED -> true
        }

    /**
     * Returns an empty string when forexRate is null. When forexRate is set,
     * baseCurrencyAccountBalance and its amount must be non-null, or this throws.
     */
    val formattedBalance: String
        get() = forexRate?.format(baseCurrencyAccountBalance?.amount!!) ?: ""

    /** The possible account availability status. */
    enum class Status(val key: String) {
        UNAVAILABLE("unavailable"),
        CREATING("creating"),
        FULFILLMENT_PENDING("fulfillment_pending"),
        FULFILLMENT_STARTED("fulfillment_started"),
        FULFILLMENT_COMPLETED("fulfillment_completed"),
        FULFILLMENT_FAILED("fulfillment_failed"),
        DELETED("deleted")
    }

    class DashboardOrder {
        @b_2("order_id")
        var orderId: String? = null
    }
}
