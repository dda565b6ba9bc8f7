package auth

import com.alsabex.modules.login.api.model.login.Token
import com.google.gson.annotations.SerializedName
import login.model.DeviceMeta

/**
 * Body of users/login and users/auth: the answered OTP steps (auth id and code each), sorted by
 * kind, the device, and a social sign-in when the user linked one. For users/register it carries
 * the number being registered and its answered registration OTP instead.
 */
class CredentialsRequest(
    @SerializedName("device_meta")
    val deviceMeta: DeviceMeta? = null
) {
    @SerializedName("login_otp")
    private val loginOtp: MutableList<Token.Auth> = ArrayList()

    @SerializedName("email_otp")
    private val emailOtp: MutableList<Token.Auth> = ArrayList()

    @SerializedName("social_auth")
    private var socialAuth: Token.SocialAuth? = null

    @SerializedName("isd_code")
    var isdCode: String? = null

    @SerializedName("phone_no")
    var number: String? = null

    @SerializedName("active")
    var active: Boolean? = null

    @SerializedName("auth_token")
    var authToken: Token.Auth? = null

    fun addLoginOtp(auth: Token.Auth) {
        loginOtp.add(auth)
    }

    fun addEmailOtp(auth: Token.Auth) {
        emailOtp.add(auth)
    }

    fun setSocialAuth(auth: Token.SocialAuth) {
        socialAuth = auth
    }
}
