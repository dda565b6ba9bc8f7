/*
 * Declares one form-encoded Retrofit POST that fetches promotion details as a
 * DiscountAddonResponse.
 */
package app.dashboard.callback

import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.DiscountAddonResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface PromotionsApi {

    /**
     * Because of encoded = true, Retrofit sends request_meta without encoding it, so the caller
     * must URL-encode the string first.
     */
    @FormUrlEncoded
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("promotions/details")
    fun getPromotionDetails(@Field(value = "request_meta", encoded = true) requestMeta: String): Single<DiscountAddonResponse>

}
