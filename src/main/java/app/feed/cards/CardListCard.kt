package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

// ── Card List Card (action rows above a list of cards) ────────────
class CardListCard(
    @SerializedName("data") val data: ListData? = null
) : CardItem() {
    data class ListData(
        @SerializedName("action_items") val actionItems: List<ActionItem>? = null,
        @SerializedName("cards") val cards: List<CardItem>? = null
    )

    /** One action row: its label and what a tap does. */
    data class ActionItem(
        @SerializedName("title") val title: String? = null,
        @SerializedName("action") val action: Action? = null
    )
}
