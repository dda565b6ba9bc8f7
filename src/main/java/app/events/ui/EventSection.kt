package app.events.ui

import com.google.gson.annotations.SerializedName

/** A discover section of events; "see all" opens the section by its id and title. */
data class EventSection(
    @JvmField @SerializedName("section_id") val sectionId: String? = null,
    @JvmField @SerializedName("section_title") val sectionTitle: String? = null
)
