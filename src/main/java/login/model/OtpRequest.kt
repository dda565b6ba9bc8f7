/*
 * Body of a one-time-password request, with each field mapped by Gson to a snake_case key. The
 * authMode and requestType fields are written through their own type adapters, and path carries
 * the library's Exclude annotation.
 */
package login.model

import com.alsabex.api.gson.Exclude
import com.alsabex.modules.login.api.model.login.AuthMode
import com.alsabex.modules.login.api.model.login.RequestType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Only authMode and requestType have no default and must be given. All other fields may stay null,
 * and path falls back to "auth".
 */
data class OtpRequest(
    @SerializedName("activity")
    val activity: String? = null,

    @SerializedName("device_id")
    val deviceId: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("isd_code")
    val isdCode: String? = null,

    @SerializedName("otp_duration")
    val otpDuration: Int? = null,

    @SerializedName("phone_no")
    val phoneNo: String? = null,

    @SerializedName("channel")
    val channel: String? = null,

    @JsonAdapter(AuthMode.Adapter::class)
    @SerializedName("auth_mode")
    val authMode: AuthMode,

    @JsonAdapter(RequestType.Adapter::class)
    @SerializedName("request_type")
    val requestType: RequestType,

    @Exclude
    val path: String = "auth"
)
