package auth

import com.google.gson.annotations.SerializedName

/**
 * Body of users/login/action: the phone number (national digits with its ISD code) or the email
 * that starts a log-in.
 */
data class LoginActionRequest(
    @SerializedName("isd_code")
    val isdCode: String? = null,
    @SerializedName("phone_no")
    val phoneNo: String? = null,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("email")
    val email: String? = null
)
