package api

import io.reactivex.Single
import purchase.BuyInfiniteResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import java.util.UUID

/**
 * Buys or drops an add-on by id (the discount add-on screen's purchase); requestMeta goes along as
 * the server gave it, and each call carries its own uuid.
 */
interface AddonService {
    @FormUrlEncoded
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("account/general/update/set")
    fun purchaseAddon(
        @Field("id") id: String?,
        @Field("action") action: String,
        @Field("request_meta") requestMeta: String?,
        @Field("uuid") uuid: String = UUID.randomUUID().toString()
    ): Single<BuyInfiniteResponse>

    /** The discounted add-on a promo popup offers, found by the popup's request meta. */
    @FormUrlEncoded
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("promotions/discount_addon")
    fun getDiscountAddon(@Field("request_meta") requestMeta: String?): Single<com.alsabex.api.model.shop.DiscountAddon>

    /** Turns on the subscriptions of [request]; a successful reply carries the popup to show. */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("account/subscription/activate")
    fun activateSubscription(
        @retrofit2.http.Body request: subscription.ActivateSubscriptionRequest
    ): Single<retrofit2.Response<com.alsabex.api.model.account.PopupModel>>
}
