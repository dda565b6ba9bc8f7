package survey

import com.google.gson.annotations.SerializedName

/** One survey question; its type picks the card that shows it. */
data class SurveyQuestion(@SerializedName("type") val type: String?)
