package app.auth

import com.google.gson.annotations.SerializedName

/** The captcha proof sent, as base64 JSON, in the X-Captcha header of the login action. */
data class CaptchaPayload(
    @SerializedName("token")
    val token: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("action")
    val action: String
)
