package survey

import com.google.gson.annotations.SerializedName

/** The buttons under a survey page. */
data class SurveyFooter(
    @SerializedName("dismiss_button") val dismissButton: DismissButtonModel?,
    @SerializedName("action_button") val actionButton: ActionButtonModel?
)
