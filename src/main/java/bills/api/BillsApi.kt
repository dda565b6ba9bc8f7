/*
 * Declares the billing HTTP endpoints for Retrofit. Every call returns an RxJava Single, so a
 * request runs only when the Single is subscribed. Each endpoint picks its API version through the
 * VLI-Version header: v5 for the bills timeline and v4 for the rest. Endpoints typed as
 * Response<ResponseBody> hand the raw status and body to the caller to parse.
 */
package bills.api

import app.article.ui.BillResendReponse as BillResendResponse
import app.article.ui.CurrentFooterItem
import app.billing.AutoDebitRequest
import app.billing.AutoDebitResponse
import app.billing.BillPaymentRequest
import app.billing.BillPaymentResponse
import app.billing.BillFileResponse
import app.billing.BillPdfResponse
import app.billing.CvsResponse
import app.billing.EmailResendRequest
import app.subscription.SubscriptionRequest
import app.subscription.SubscriptionResponse
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse
import okhttp3.ResponseBody
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import v4.ErrorHandling

interface BillsApi {
    /**
     * The only endpoint on API version v5.
     */
    @Headers("VLI-Version: v5", "VLI-Localize: true")
    @GET("layout/bills/info")
    fun getBillsTimeline(): Single<BillsTimelineResponse>

    /**
     * The uuid is sent as the "uuid" query parameter. The raw Response lets the caller check the
     * status code before reading the body.
     */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("billing/bills/get")
    fun getBillByUuid(@Query("uuid") uuid: String): Single<retrofit2.Response<ResponseBody>>

    /**
     * Sent as a form body with a single offerId field.
     */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @FormUrlEncoded
    @POST("billing/carrier_billing/enable")
    fun enableCarrierBilling(@Field("offerId") offerId: String): Single<ResponseBody>

    /**
     * A POST with no request body.
     */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("billing/bills/payment/all")
    fun payAllBills(): Single<CvsResponse>

    /**
     * With encoded = true, Retrofit sends creditCap as given, without URL-encoding it, so the
     * caller must pass an already encoded value. This shares its path with setPaymentMethod but
     * sends form data instead of JSON.
     */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @FormUrlEncoded
    @POST("billing/bills/payment/set")
    fun setCreditCap(@Field(encoded = true, value = "creditCap") creditCap: String): Single<retrofit2.Response<ResponseBody>>

    /**
     * Same path as setCreditCap, but the request object is serialized as a JSON body.
     */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("billing/bills/payment/set")
    fun setPaymentMethod(@Body billPaymentRequest: BillPaymentRequest): Single<BillPaymentResponse>

    @ErrorHandling
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    @POST("au_service/toggle")
    fun toggleAutoDebitService(@Body toggleAutoDebitRequest: Any): Single<Action>

    /**
     * billID replaces {billId} in the path.
     */
    @GET("billing/bills/download/{billId}")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun downloadBill(@Path("billId") billID: String): Single<BillPdfResponse>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("billing/prepaid/subscription/buy")
    fun buySubscription(@Body subscriptionRequest: SubscriptionRequest): Single<SubscriptionResponse>

    /**
     * The only PUT in this API.
     */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @PUT("billing/payments/autodebit")
    fun updateAutoDebit(@Body autoDebitRequest: AutoDebitRequest): Single<AutoDebitResponse>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("billing/bills/resend")
    fun resendBillEmail(@Body emailResendRequest: EmailResendRequest): Single<BillResendResponse>

    /** The file of bill [billId]: its type and its data, under "data". */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("billing/bills/file/{billId}")
    fun getBillFile(@Path("billId") billId: String): Single<BillFileResponse>

    /** E-mails the PDF of the bill of the request's date again; answers with the bill's footer. */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("billing/bills/resend/pdf")
    fun resendBillPdf(@Body emailResendRequest: EmailResendRequest): Single<retrofit2.Response<CurrentFooterItem.FooterDataHolder>>

    /** The user's past bills; the body is the JSON read by the dashboard's bill history. */
    /** The payment data (amount due) of a credit-capped bill. */
    @GET("billing/bills/payment/credit_cap")
    fun getCreditCapPayment(): Single<invoice.BillResult>

    /**
     * userId is sent as the "user_id" query parameter, and the raw response is left to the caller.
     */
    @GET("billing/bills/history")
    fun getBillHistory(@Query("user_id") userId: String): Single<retrofit2.Response<ResponseBody>>
}
