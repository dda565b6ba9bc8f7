package campaign

import com.google.gson.annotations.SerializedName

/** States of the campaign events page: the page header and its action content. */
object CampaignEventsState {

    /** The page's header; title becomes the toolbar title. */
    data class CampaignEvent(@SerializedName("title") val title: String? = null)

    /** Action content under the list: an optional button. */
    data class Content(
        @SerializedName("button") val button: ButtonAction? = null,
        /** What the button does when tapped. */
        @SerializedName("action") val action: com.alsabex.api.model.common.Action? = null
    )

    data class ButtonAction(@SerializedName("label") val label: String? = null)
}
