package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Gson model of five private Boolean flags and a public auidUrl. The auidUrl field takes the type
 * AuidUrlSettings.AuidUrlValue and is null when the auid_url key is missing.
 */
class SocialLoginConfig(
        @SerializedName("facebook_enabled") private val facebookEnabled:Boolean,
        @SerializedName("line_enabled") private val lineEnabled:Boolean,
        @SerializedName("google_enabled") private val googleEnabled:Boolean,
        @SerializedName("yahoo_enabled") private val yahooEnabled:Boolean,
        @SerializedName("auid_enabled") private val auidEnabled:Boolean,
        @SerializedName("auid_url") val auidUrl: AuidUrlSettings.AuidUrlValue?
)
