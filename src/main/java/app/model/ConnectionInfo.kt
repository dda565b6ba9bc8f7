package app.model

import com.google.gson.annotations.SerializedName

/**
 * Contact details for support: the e-mail and contact number to reach, and the FAQ category and
 * section to open.
 */
data class ConnectionInfo(
    @JvmField @SerializedName("email") val email: String?,
    @JvmField @SerializedName("contact") val contact: String?,
    @JvmField @SerializedName("faq_category") val faqCategory: String?,
    @JvmField @SerializedName("faq_section") val faqSection: String?
)
