package callbacksection

import com.google.gson.annotations.SerializedName

/** The help screen's call-back section: where its settings and schedule parts sit and whether each is on. */
data class CallbackSectionData(
    @SerializedName("settings") val settings: Part? = null,
    @SerializedName("schedule") val schedule: Part? = null
) {
    /** One part of the section; a position of -1 means it is not placed. */
    data class Part(
        @SerializedName("position") val position: Int = -1,
        @SerializedName("details") val details: Details? = null
    )

    data class Details(@SerializedName("enabled") val enabled: Boolean = false)
}
