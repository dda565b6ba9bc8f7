package survey

import com.google.gson.annotations.SerializedName

/** The button that submits a survey page. */
data class ActionButtonModel(@SerializedName("text") val text: String?)
