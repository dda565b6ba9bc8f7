/*
 * Validation reply with a required code and an optional token.
 */
package profile2

import com.google.gson.annotations.SerializedName

data class ValidationResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("token") val token: String?
)
