package com.alsabex.selfcare.v2.sphere.service.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A button on a tutorial card: its label and what a tap does (NEXT pages on; anything else closes).
 */
@Parcelize
data class TutorialButton(
    @SerializedName("label") val label: String?,
    @SerializedName("action") val action: Action?
) : Parcelable {

    enum class Action {
        @SerializedName("next")
        NEXT
    }
}
