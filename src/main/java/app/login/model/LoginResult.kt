package app.login.model

import com.google.gson.annotations.SerializedName

/** The session log-in answer: the id of the user now signed in. */
data class LoginResult(
    @SerializedName("user_id") val userId: String? = null
)
