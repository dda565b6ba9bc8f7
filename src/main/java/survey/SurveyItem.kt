package survey

import com.google.gson.annotations.SerializedName

/** One page of a survey: a header, its questions and a footer with the two buttons. */
data class SurveyItem(
    @SerializedName("header") val header: SurveyHeader?,
    @SerializedName("questions") val questions: List<SurveyQuestion?>?,
    @SerializedName("footer") val footer: SurveyFooter?
)
