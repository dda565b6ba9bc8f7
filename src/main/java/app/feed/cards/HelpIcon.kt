package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

// ── Help Icon (used by ProfileCard) ────────────────────────────────
data class HelpIcon(
    @SerializedName("iconUrl") val iconUrl: String,
    @SerializedName("action") val action: Action? = null
)
