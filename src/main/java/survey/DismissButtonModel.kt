package survey

import com.google.gson.annotations.SerializedName

/** The button that leaves a survey page. */
data class DismissButtonModel(@SerializedName("text") val text: String?)
