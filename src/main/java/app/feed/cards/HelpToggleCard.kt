/*
 * Models a card that combines a description, a help text with its own optional action, and a
 * toggle with its own optional action. All of these are read from the "data" JSON object.
 */
package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class HelpToggleCard : CardItem() {

    @SerializedName("data")
    var data: Data? = null

    data class Data(

        @SerializedName("desc")
        val desc: String,

        @SerializedName("help")
        val help: Help,

        @SerializedName("toggle")
        val toggle: Toggle

    )

    data class Help(

        @SerializedName("helpText")
        val helpText: String,

        @SerializedName("action")
        val action: Action? = null

    )

    /**
     * The key "isEnabled" is read into enabled. isInteractable is a second, separate flag beside
     * it.
     */
    data class Toggle(

        @SerializedName("isEnabled")
        val enabled: Boolean,

        @SerializedName("isInteractable")
        val isInteractable: Boolean,

        @SerializedName("action")
        val action: Action? = null
    )
}
