package token

import com.google.gson.annotations.SerializedName

/** Answer of a one-time token request: whether it succeeded and the token it issued. */
data class OneTimeTokenResponse(
    @SerializedName("success")
    val isSuccessful: Boolean = false,
    @SerializedName("data")
    val data: Data? = null
) {
    /** The issued token. */
    data class Data(
        @SerializedName("token")
        val token: String? = null
    )
}
