package app.voucher.remote

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/** The account's vouchers. */
interface VoucherApi {

    @Headers("VLI-Version: v1", "VLI-Localize: true")
    @GET("account/voucher/get")
    fun getVouchers(): Single<VoucherListResponseDto>

    /** One voucher's detail. */
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    @GET("account/voucher/get/{promo_id}")
    fun getVoucher(@Path("promo_id") promoId: String): Single<VoucherDetailDataDto>

    /** Marks the voucher used; the reply carries the updated voucher. */
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    @POST("account/voucher/use/{promo_id}")
    fun markVoucherUsed(@Path("promo_id") promoId: String): Single<VoucherDetailDataDto>
}
