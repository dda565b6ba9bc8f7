package service

import com.alsabex.selfcare.repo.network.BaseResponse
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import perks.CancelPerks
import request.ChurnRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Sends a proactive-churn request and reports on the main thread whether the backend accepted it
 * (code 0), with the texts to show; a failed call goes to onError.
 */
class ChurnService(private val api: Api) {

    fun requestChurn(request: ChurnRequest, onResult: (Boolean, Result?) -> Unit, onError: (Throwable) -> Unit): Disposable =
        api.requestChurn(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onResult(it.getCode() == 0, it.getResult()) }, { onError(it) })

    /** The cancel-termination page sends the perk it takes the same way. */
    fun cancelTermination(request: ChurnRequest, onResult: (Boolean, Result?) -> Unit, onError: (Throwable) -> Unit): Disposable =
        requestChurn(request, onResult, onError)

    /** The retention perks of [flow] ("reactive" or "proactive"). */
    fun getCancelPerks(flow: String): Single<BaseResponse<CancelPerks>> = api.getCancelPerks(flow)

    /** The texts shown after the request. */
    data class Result(
        @SerializedName("success_header") val successHeader: String?,
        @SerializedName("failure_header") val failureHeader: String?,
        @SerializedName("perk_text") val perkText: String?
    ) {
        fun successTitle() = successHeader
        fun errorTitle() = failureHeader
        fun message() = perkText
    }

    interface Api {
        @POST("account/churn/request")
        @Headers("VLI-Version: v4", "VLI-Localize: true")
        fun requestChurn(@Body request: ChurnRequest): Single<BaseResponse<Result>>

        @GET("account/churn/perks")
        @Headers("VLI-Version: v4", "VLI-Localize: true")
        fun getCancelPerks(@Query("flow") flow: String): Single<BaseResponse<CancelPerks>>
    }
}
