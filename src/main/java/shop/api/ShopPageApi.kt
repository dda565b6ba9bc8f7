/*
 * Retrofit endpoint that fetches a named shop page as a single QTelcoShopPage response.
 */
package shop.api

import app.shop.model.QTelcoShopPage
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface ShopPageApi {
    @GET("quilt/page/{page}")
    @Headers("VLI-Version: v1", "VLI-Prefix: /api")
    fun fetchPage(@Path("page")page: String): Single<QTelcoShopPage>
}
