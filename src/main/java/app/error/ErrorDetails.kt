/*
 * Holds an error's message, subtitle and title as Gson reads them, and any of them may be null.
 */
package app.error

import com.google.gson.annotations.SerializedName

data class ErrorDetails (
        @SerializedName("message") val message: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("title") val title: String?
) {
    /**
     * Overrides the data class default so the printed name is Error rather than ErrorDetails.
     */
    override fun toString(): String = "Error(message=$message, subtitle=$subtitle, title=$title)"
}
