package app.login.model

import com.google.gson.annotations.SerializedName

/** The signed-in user as the account call answers: their id, and their e-mail and whether it is verified. */
data class LoginResult(
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("email_verified") val isEmailVerified: Boolean? = null
)
