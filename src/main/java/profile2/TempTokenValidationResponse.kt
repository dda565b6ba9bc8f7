package profile2

import com.google.gson.annotations.SerializedName

/** Answer of a temporary token check: code 0 with a token means the token is valid. */
data class TempTokenValidationResponse(
    @SerializedName("code")
    val code: Int = -1,
    @SerializedName("token")
    val token: String? = null
)
