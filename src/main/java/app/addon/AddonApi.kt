/*
 * Describes, as a Retrofit interface, the server calls behind add-ons: a purchase posted as a JSON
 * body, two localized popup pages fetched by GET, and a multipart upload of user subscriptions.
 * Each call returns an RxJava Single, so nothing is sent until it is subscribed, and all four send
 * the same version and localize headers.
 */
package app.addon

import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest
import purchase.BuyInfiniteResponse
import subscription.SubscriptionPopups
import subscription.DialogState
import okhttp3.MultipartBody
import okhttp3.RequestBody
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import v4.ErrorHandling

interface AddonApi {
    /**
     * Uses the same update path as RolloverApi.purchaseAddon, but the reply is decoded here as
     * BuyInfiniteResponse.
     */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("account/general/update/set")
    fun purchaseAddon(@Body purchaseAddonApiRequest: PurchaseAddonApiRequest): Single<BuyInfiniteResponse>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @ErrorHandling
    @GET("raas/pages/sweetener")
    fun getSweetenerPage(): Single<SubscriptionPopups>


    /**
     * Each requestMap entry becomes its own form part beside the one file part, and
     * JvmSuppressWildcards keeps the map typed as RequestBody so Retrofit accepts it.
     */
    @Multipart
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("raas/actions/user_subscriptions")
    @ErrorHandling
    fun uploadUserSubscriptions(
        @PartMap requestMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part
    ): Single<DialogState>

    /** The add-ons popup page polled by the subscription screens. */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("raas/pages/addons_popup")
    fun addonsPopup(): Single<subscription.AddonsPopupResponse>
}
