/*
 * Response holding a required HTML string and an optional error with a title and message.
 */
package app.billing

import com.google.gson.annotations.SerializedName

data class CvsResponse(
    @SerializedName("error")
    val error: Error?,
    @SerializedName("html")
    val html: String
) {
    data class Error(
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("title")
        val title: String? = null
    )
}
