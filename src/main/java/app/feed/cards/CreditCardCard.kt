/*
 * Gson builds this card from the JSON keys data and action. Each field is nullable and defaults to
 * null, so an absent key leaves it unset.
 */
package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

// ── Credit Card Card (a saved card: image, number, arrow) ──────────
class CreditCardCard(
    @SerializedName("data") val data: CardData? = null,
    @SerializedName("action") val action: Action? = null
) : CardItem() {
    /**
     * Reads title, card_number, card_image_url and arrow_url, keeping the card number as text.
     */
    data class CardData(
        @SerializedName("title") val title: String? = null,
        @SerializedName("card_number") val cardNumber: String? = null,
        @SerializedName("card_image_url") val cardImageUrl: String? = null,
        @SerializedName("arrow_url") val arrowUrl: String? = null
    )
}
