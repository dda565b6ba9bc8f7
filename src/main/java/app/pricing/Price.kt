package app.pricing

import com.google.gson.annotations.SerializedName
import quilt.QuiltComponent

/**
 * An onboarding slide as the app-onboarding page sends it (a tile of its list sections); [body]
 * holds the slide's colour, texts, image and buttons.
 */
class Price(@SerializedName("body") private val body: Body? = null) : QuiltComponent("onboarding-slide") {

    fun body(): Body? = body

    /** [color] is a colour string such as "#FFFFFF"; [actions] are the buttons keyed by position. */
    class Body(
        @SerializedName("color") private val color: String? = null,
        @SerializedName("title") private val title: String? = null,
        @SerializedName("message") private val message: String? = null,
        @SerializedName("image_url") private val imageUrl: String? = null,
        @SerializedName("actions") private val actions: Map<String, Button>? = null
    ) {
        fun color(): String? = color

        fun title(): String? = title

        fun message(): String? = message

        fun imageUrl(): String? = imageUrl

        fun actions(): Map<String, Button>? = actions
    }

    /** A slide button: [action] is "skip", "next" or "back"; text() is its label. */
    class Button(
        @SerializedName("action") val action: String? = null,
        @SerializedName("text") private val text: String? = null
    ) {
        fun text(): String? = text
    }
}
