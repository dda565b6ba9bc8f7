package app.zendesk

import com.google.gson.annotations.SerializedName

/** Reply of a Zendesk attachment upload: the token later requests attach the file by. */
data class UploadResponse(
    @SerializedName("upload") val upload: Upload? = null
) {
    data class Upload(
        @SerializedName("token") val token: String? = null
    )
}
