package app.api2

import io.reactivex.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit interface of the account service's requests, created from the "base" Retrofit.
 */
interface ServiceApi {
    @FormUrlEncoded
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("account/activation/request")
    fun activate(@Field("msisdn") msisdn: String?): Completable

    /** Checks the date of birth the user gives against the account's, to confirm it is them. */
    @FormUrlEncoded
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("account/dob/validate")
    fun validateDateOfBirth(@Field("day") day: Int, @Field("month") month: Int, @Field("year") year: Int): Completable
}
