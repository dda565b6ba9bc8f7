package survey

import com.google.gson.annotations.SerializedName

/** The answer given to one question. */
data class SurveyAnswer(
    @SerializedName("values") val values: List<AnswerValue>,
    @SerializedName("question_id") val questionId: String
)
