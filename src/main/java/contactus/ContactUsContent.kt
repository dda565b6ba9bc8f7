package contactus

import com.google.gson.annotations.SerializedName

/** The contact-us page's content: its heading and the button under the list. */
data class ContactUsContent(
    @SerializedName("title") val title: String? = null,
    @SerializedName("call_to_action") val callToAction: CallToAction? = null
)
