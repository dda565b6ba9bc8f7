package survey

import com.google.gson.annotations.SerializedName

/** One chosen option or typed text of an answer; id names the option or text field. */
data class AnswerValue(
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String
)
