package survey

import com.google.gson.annotations.SerializedName

/** The title shown above a survey page. */
data class SurveyHeader(@SerializedName("title") val title: String?)
