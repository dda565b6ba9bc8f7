package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

// ── Secondary Button Card ──────────────────────────────────────────
/** A secondary-style button: its label and action in data; the card's own action, when set, wins. */
class SecondaryButtonCard(
    @SerializedName("data") val data: ButtonData? = null,
    @SerializedName("action") val action: Action? = null
) : CardItem() {
    data class ButtonData(
        @SerializedName("text") val text: String? = null,
        @SerializedName("action") val action: Action? = null
    )
}
