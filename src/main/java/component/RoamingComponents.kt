package component

import com.google.gson.annotations.SerializedName

/** A free roaming pack row of a roaming screen's list section. */
data class FreeComponent(@SerializedName("title") val title: String? = null)

/** A paid roaming pack row of a roaming screen's list section. */
data class PaidComponent(@SerializedName("title") val title: String? = null)

/** The "last updated" line of a roaming screen's text section. */
data class UpdateComponent(@SerializedName("text") val text: String? = null)
