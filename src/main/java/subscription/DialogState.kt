package subscription

import com.google.gson.annotations.SerializedName

/**
 * A dialog the server asks the app to show, such as the answer to a subscription bill upload.
 */
data class DialogState(
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("button_text") val buttonText: String?
)
