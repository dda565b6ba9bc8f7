/*
 * Models a buttons feed card mapped from JSON. It holds a title, a description and a colour
 * string, plus primary, secondary and help buttons, each with a non-null Action. The two main
 * buttons share the CardButton type. The help button uses its own type, whose icon is optional.
 */
package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

// ── Buttons Card ───────────────────────────────────────────────────
class ButtonsCard(
    @SerializedName("data") val data: ButtonsData? = null
) : CardItem() {
    data class ButtonsData(
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String,
        @SerializedName("colour") val colour: String,
        @SerializedName("buttonPrimary") val buttonPrimary: CardButton,
        @SerializedName("buttonSecondary") val buttonSecondary: CardButton,
        @SerializedName("buttonHelp") val buttonHelp: HelpButton
    ) {
        /**
         * The printed keys differ from the properties: colour shows as cardBackgroundColor, and
         * the buttons show as primaryButton, secondaryButton and helpButton.
         */
        override fun toString(): String =
            "Data(title=$title, description=$description, cardBackgroundColor=$colour, " +
                "primaryButton=$buttonPrimary, secondaryButton=$buttonSecondary, helpButton=$buttonHelp)"

        data class CardButton(
            @SerializedName("title") val title: String,
            @SerializedName("action") val action: Action,
            @SerializedName("icon") val icon: String? = null
        ) {
            /**
             * Prints the icon property under the label iconUrl.
             */
            override fun toString(): String = "Button(title=$title, action=$action, iconUrl=$icon)"
        }

        data class HelpButton(
            @SerializedName("icon") val icon: String? = null,
            @SerializedName("action") val action: Action
        ) {
            /**
             * Uses the same iconUrl label for icon.
             */
            override fun toString(): String = "HelpButton(iconUrl=$icon, action=$action)"
        }
    }
}
