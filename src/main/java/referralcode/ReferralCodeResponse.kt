package referralcode

import com.google.gson.annotations.SerializedName

/**
 * Reply to adding a referral code; success with code 0 means the code was saved.
 */
data class ReferralCodeResponse(
    @SerializedName("success")
    val success: Boolean = false,

    @SerializedName("code")
    val code: Int? = null,
)
