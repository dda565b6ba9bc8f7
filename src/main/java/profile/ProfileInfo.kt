package profile

import com.google.gson.annotations.SerializedName

/** The contact part of [ProfileResponse]: the phone number and the account it belongs to. */
data class ProfileInfo(
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @SerializedName("account")
    val account: ProfileAccount?
)
