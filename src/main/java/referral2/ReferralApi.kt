/*
 * Declares Retrofit endpoints for referral pages, referral codes, friend referrals and SMS
 * broadcasts, returning Rx Observables or Singles. All calls but referFriend send the v4 version
 * and localize headers, and the three page GETs also carry @ErrorHandling.
 */
package referral2

import app.marker.ReferMarker
import com.google.gson.JsonObject
import contacts.BroadcastContactResponse
import contacts.ContactList
import data.referral.ReferralSummary
import leaderboard.Leaderboard
import okhttp3.ResponseBody
import io.reactivex.Observable
import io.reactivex.Single
import referral.MyReferralsResponse
import referralcode.ReferralCodeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import v4.ErrorHandling

interface ReferralApi {
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @ErrorHandling
    @GET("raas/pages/referral_n_ranking")
    fun getReferralRankingPage(): Observable<ReferralSummary>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @ErrorHandling
    @GET("raas/pages/my_referrals")
    fun getMyReferrals(): Single<MyReferralsResponse>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("account/referral/code/add")
    fun addReferralCode(@Body jsonObject: JsonObject): Single<ReferralCodeResponse>

    /**
     * This call sends no version headers and returns the raw Response, so the caller reads status
     * and body itself.
     */
    @POST("api/v3/mobile/referral/refer")
    fun referFriend(@Body referMarker: ReferMarker): Single<Response<ResponseBody>>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("raas/actions/broadcast/sms")
    fun broadcastSms(@Body contactList: ContactList): Single<BroadcastContactResponse>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @ErrorHandling
    @GET("raas/pages/leaderboard_n_ranking")
    fun getLeaderboardPage(): Observable<Leaderboard>
}
