package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

// ── Link Card (a text link with its action) ────────────────────────
class LinkCard(
    @SerializedName("link") val link: Link? = null
) : CardItem() {
    data class Link(
        @SerializedName("title") val title: String? = null,
        @SerializedName("action") val action: Action? = null
    )
}
