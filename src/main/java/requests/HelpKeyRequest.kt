package requests

import com.google.gson.annotations.SerializedName

/** Body of the help list request: which help content [key] to send (e.g. "contact_us"). */
data class HelpKeyRequest(@SerializedName("key") val key: String? = null)
