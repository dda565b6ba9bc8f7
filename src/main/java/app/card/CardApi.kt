package app.card

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The hosted card form: the caller loads the request's URL in a WebView, so only the call is used.
 */
interface CardApi {

    @GET("payments/card/form")
    fun getCardForm(
        @Header("Authorization") authorization: String,
        @Query("device_id") deviceId: String,
        @Query("amount") amount: Double,
        @Query("reference") reference: String?
    ): Call<ResponseBody>
}
