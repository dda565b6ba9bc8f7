/*
 * Retrofit endpoints for the survey service: a GET loads a survey and two POSTs share one action
 * path, with and without a SurveyActionRequest body, all sending the same two headers.
 */
package survey.api

import okhttp3.ResponseBody
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import survey.SurveyModel
import survey.SurveyActionRequest
import v4.ErrorHandling

internal interface SurveyApi {

    @POST("formsvc/surveys/{surveyId}/actions/{actionType}")
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    fun triggerSurveyAction(
        @Path("surveyId") surveyId: String,
        @Path("actionType") actionType: String,
    ): Single<Response<ResponseBody>>

    @POST("formsvc/surveys/{surveyId}/actions/{actionType}")
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    fun submitSurveyAction(
        @Path("surveyId") surveyId: String,
        @Path("actionType") actionType: String,
        @Body params: SurveyActionRequest
    ): Single<Response<ResponseBody>>

    /**
     * The POSTs return the raw Response for callers to check the status; this one yields a parsed
     * SurveyModel instead.
     */
    @GET("formsvc/surveys/{surveyId}")
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    @ErrorHandling
    fun getSurvey(@Path("surveyId") surveyId: String): Single<SurveyModel>

}
