package survey

import com.google.gson.annotations.SerializedName

/** The body of a survey submit: every answer given, and an id for this request. */
data class SurveyActionRequest(
    @SerializedName("answers") val answers: List<SurveyAnswer>,
    @SerializedName("request_id") val requestId: String
)
