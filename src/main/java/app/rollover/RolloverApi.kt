/*
 * Declares two Retrofit calls for data rollover: a purchase posted to the account update path and
 * a GET of usage details, both sending the version and localize headers.
 */
package app.rollover

import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest
import com.alsabex.selfcare.unlimiteddata.rollover.model.pojo.UnlimitedDataRollOverResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import rollover.DeactivateRollOverResponse

interface RolloverApi {
    @Headers("VLI-Version: v4" , "VLI-Localize: true")
    @POST("account/general/update/set")
    fun purchaseAddon(@Body purchaseAddonApiRequest: PurchaseAddonApiRequest): Single<DeactivateRollOverResponse>

    /**
     * type and header_carousel go in the query string, and a false show is sent as false rather
     * than left out.
     */
    @Headers("VLI-Version: v4" , "VLI-Localize: true")
    @GET("account/usage/data/details/get")
    fun getRolloverDetails(@Query(value = "type") rollover: String, @Query(value = "header_carousel") show: Boolean): Single<UnlimitedDataRollOverResponse>
}
