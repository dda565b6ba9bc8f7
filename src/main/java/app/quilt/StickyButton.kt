package app.quilt

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/** One button of a quilt screen's bottom sticky bar: its label and the action a click tracks. */
data class StickyButton(
    @SerializedName("title") val title: String? = null,
    @SerializedName("action") val action: Action? = null
)
