package survey

import com.google.gson.annotations.SerializedName
import npscontent.CardContent

/** A survey as the survey service sends it: its pages of questions and the pop-ups shown around them. */
data class SurveyModel(
    @SerializedName("items") val items: List<SurveyItem?>?,
    @SerializedName("start_popup") val startPopup: CardContent?,
    @SerializedName("unfinished_popup") val unfinishedPopup: CardContent?,
    @SerializedName("end_popup") val endPopup: CardContent?,
    @SerializedName("count") val count: Int?
)
