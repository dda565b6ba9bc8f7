package app.remoteconfig

import com.google.gson.annotations.SerializedName

/** Remote-config value of circles_infinite_onboarding: the unlimited plan's onboarding image. */
class MigrationStatus {
    @SerializedName("unlimited")
    private val unlimited: Unlimited? = null

    fun unlimited(): Unlimited = unlimited ?: Unlimited()

    /** The image shown to new unlimited users and the link it opens. */
    class Unlimited {
        @SerializedName("enabled")
        private val enabled: Boolean? = null

        @SerializedName("image_url")
        private val imageUrl: String? = null

        @SerializedName("link_url")
        private val linkUrl: String? = null

        fun isEnabled(): Boolean = enabled == true
        fun imageUrl(): String? = imageUrl
        fun linkUrl(): String? = linkUrl
    }
}
