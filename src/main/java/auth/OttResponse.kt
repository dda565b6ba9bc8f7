package auth

import com.google.gson.annotations.SerializedName

/** Answer of POST ott: a one-time token for the signed-in user and its lifetime in seconds. */
data class OttResponse(
    @SerializedName("ott")
    val ott: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("expires_in")
    val expiresIn: Long?
)
