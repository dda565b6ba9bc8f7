package app.campaign.model

import com.google.gson.annotations.SerializedName

/** The parts a campaign page is built from: each [Component] is an image, a description or HTML text. */
object CampaignComponents {

    class Component(
        @SerializedName("type") private val type: String? = null,
        @SerializedName("content") private val content: Content? = null
    ) {
        /** The quilt component type, e.g. image or description. */
        fun type(): String? = type

        fun content(): Content? = content
    }

    class Content(
        @SerializedName("image_url") private val imageUrl: String? = null,
        @SerializedName("description") private val description: String? = null,
        @SerializedName("html_text") private val htmlText: String? = null
    ) {
        fun imageUrl(): String? = imageUrl

        fun description(): String? = description

        fun htmlText(): String? = htmlText
    }
}
