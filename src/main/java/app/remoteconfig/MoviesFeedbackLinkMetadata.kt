package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * The movies feedback page address (page_url); defaults to null.
 */
data class MoviesFeedbackLinkMetadata(
        @SerializedName("page_url")
        val pageUrl: String? = null,
)
