package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * The property name feedbackLinkUrl differs from its key page_url; defaults to null.
 */
data class MoviesFeedbackLinkMetadata(
        @SerializedName("page_url")
        val feedbackLinkUrl: String? = null,
)
