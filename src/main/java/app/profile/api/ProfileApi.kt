package app.profile.api

import okhttp3.MultipartBody
import profile2.BaseProfileResponse
import profile2.ProfileResponse
import profile2.SetBillingAddressRequest
import profile2.SetNicknameRequest
import profile2.SetProfileEmailRequest
import profile2.SetProfileImageResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Paths are relative to the Retrofit base URL; the billing address uses v5 and the other endpoints
 * use v4.
 */
interface ProfileApi {
    @GET("v4/tw/en/mobile/layout/profile/info")
    fun getProfileInfo(): Single<ProfileResponse>

    /**
     * The file part is required: a multipart body needs at least one part, so Retrofit fails a
     * request without one. A removed avatar goes through [deleteProfileImage] instead.
     */
    @Multipart
    @POST("v4/tw/en/mobile/profile/image/set/")
    fun uploadProfileImage(@Part file: MultipartBody.Part): Single<SetProfileImageResponse>

    @POST("v4/tw/en/mobile/profile/image/del/")
    fun deleteProfileImage(): Single<BaseProfileResponse>

    @POST("v4/tw/en/mobile/profile/details/set")
    fun updateNickname(@Body nicknameModel: SetNicknameRequest): Single<BaseProfileResponse>

    @POST("v5/tw/en/mobile/profile/address/billing/set")
    fun updateBillingAddress(@Body setBillingAddressRequest: SetBillingAddressRequest): Single<BaseProfileResponse>

    @POST("v4/tw/en/mobile/profile/email/set")
    fun updateEmail(@Body emailModel: SetProfileEmailRequest): Single<BaseProfileResponse>

    /** The default payment method saved for the account, shown on order screens. */
    @GET("v4/tw/en/mobile/profile/payment/default")
    fun loadDefaultPaymentMethod(): Single<payment.PaymentResponse>
}
