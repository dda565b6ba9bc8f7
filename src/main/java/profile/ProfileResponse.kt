package profile

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user as GET users and GET users/{userId}/profile return it; after log-in its names,
 * account, plan and email are copied into the session.
 */
data class ProfileResponse(
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("account_id")
    val accountId: String?,
    @SerializedName("external_id")
    val externalId: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("plan_id")
    val planId: String?,
    @SerializedName("plan_name")
    val planName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("email_verified")
    val isEmailVerified: Boolean?,
    @SerializedName("profile_info")
    val profileInfo: ProfileInfo?
)
