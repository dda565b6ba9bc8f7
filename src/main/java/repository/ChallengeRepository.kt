package repository

import app.loyalty.ClaimRequest
import app.loyalty.ClaimResponse
import app.loyalty.VerifyRequest
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Requests of the loyalty challenges: claiming a challenge's benefit and verifying a challenge the
 * user says is done.
 */
interface ChallengeRepository {

    @POST("loyalty/challenges/claim")
    @Headers("VLI-Localize: true")
    fun claim(@Body request: ClaimRequest): Observable<ClaimResponse>

    @POST("loyalty/challenges/verify")
    @Headers("VLI-Localize: true")
    fun verify(@Body request: VerifyRequest): Single<Response<ResponseBody>>
}
