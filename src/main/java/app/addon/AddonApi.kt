package app.addon

import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest
import purchase.BuyInfiniteResponse
import subscription.SubscriptionPopups
import subscription.UserSubscriptionsResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import py.x_2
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
     * Every endpoint here sends the same version and localize headers.
     */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("account/general/update/set")
    fun purchaseAddon(@Body purchaseAddonApiRequest: PurchaseAddonApiRequest): x_2<BuyInfiniteResponse>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @ErrorHandling
    @GET("raas/pages/sweetener")
    fun getSweetenerPage(): x_2<SubscriptionPopups>


    /**
     * requestMap supplies the named text parts, and file is added as its own part of the same
     * multipart body.
     */
    @Multipart
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("raas/actions/user_subscriptions")
    @ErrorHandling
    fun uploadUserSubscriptions(
        @PartMap requestMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part
    ): x_2<UserSubscriptionsResponse>
}
