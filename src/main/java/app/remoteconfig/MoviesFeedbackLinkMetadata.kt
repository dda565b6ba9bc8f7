package app.remoteconfig

import ew.b_2

/**
 * The property name feedbackLinkUrl differs from its key page_url; defaults to null.
 */
data class MoviesFeedbackLinkMetadata(
        @b_2("page_url")
        val feedbackLinkUrl: String? = null,
)
