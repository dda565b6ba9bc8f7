package token

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** Issues one-time tokens that web pages opened from the app take as ott_number. */
interface TokenApi {

    /** A one-time token for the action named in [body] (e.g. action_type = UserDetails). */
    @POST("account/ott/request")
    @Headers("VLI-Version: v1")
    fun requestToken(@Body body: Map<String, String>): Single<OneTimeTokenResponse>
}
