package mapper

import io.reactivex.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit interface of the boost add-ons, held by the zero-plan dashboard manager.
 */
interface BoostService {
    /** Buys the boost with the user's rewards instead of a card. */
    @FormUrlEncoded
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("account/boost/rewards/buy")
    fun buyWithRewards(@Field("id") boostId: String?): Completable
}
