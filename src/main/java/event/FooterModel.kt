package event

import com.alsabex.selfcare.ui.dashboard.base.data.CardAction
import com.google.gson.annotations.SerializedName

/**
 * The footer of an event article: a text and an optional button with an icon.
 */
data class FooterModel(
    @JvmField
    @SerializedName("text")
    val text: String? = null,
    @JvmField
    @SerializedName("icon")
    val icon: FooterIcon? = null,
) {
    /** The footer button: its label, icon image and the action a tap runs. */
    data class FooterIcon(
        @SerializedName("label")
        val label: String? = null,
        @SerializedName("icon_url")
        val iconUrl: String? = null,
        @SerializedName("action")
        val action: CardAction? = null,
    )
}
