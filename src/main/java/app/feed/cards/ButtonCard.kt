package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

// ── Button Card ────────────────────────────────────────────────────
/**
 * A card that is a single button: its label and action in data, or a titled button; the card's own
 * action, when set, wins over data.action.
 */
class ButtonCard(
    @SerializedName("data") val data: ButtonData? = null,
    @SerializedName("action") val action: Action? = null,
    @SerializedName("button") val button: Button? = null
) : CardItem() {
    data class ButtonData(
        @SerializedName("text") val text: String? = null,
        @SerializedName("action") val action: Action? = null
    )

    data class Button(@SerializedName("title") val title: String? = null)
}
