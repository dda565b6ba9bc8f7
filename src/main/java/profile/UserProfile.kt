package profile

import com.google.gson.annotations.SerializedName

/**
 * The user's profile as the purchase flow reads it: the profile link, whose web view address gets
 * a one-time token appended.
 */
data class UserProfile(
    @SerializedName("link")
    val link: ProfileLink? = null,
    @SerializedName("account_info")
    val accountInfo: com.google.gson.JsonObject? = null
)
