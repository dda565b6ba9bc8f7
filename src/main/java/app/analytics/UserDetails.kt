/*
 * Gson-mapped user session data with read-only fields; sessionId and userType default to empty
 * strings and the rest default to null.
 */
package app.analytics

import com.google.gson.annotations.SerializedName

data class UserDetails(
    @SerializedName("sessionId")
    val sessionId: String? = "",
    @SerializedName("userType")
    val userType: String? = "",
    @SerializedName("subscriberId")
    val subscriberId: String? = null,
    @SerializedName("auth")
    val auth: String? = null,
    @SerializedName("userKey")
    val userKey: String? = null
)
