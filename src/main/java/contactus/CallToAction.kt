package contactus

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/** A labelled button of the contact-us page and the action a tap runs. */
data class CallToAction(
    @SerializedName("title") val title: String? = null,
    @SerializedName("action") val action: Action? = null
)
