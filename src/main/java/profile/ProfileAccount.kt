package profile

import com.google.gson.annotations.SerializedName

/** The account of [ProfileInfo]; its id identifies the user to analytics. */
data class ProfileAccount(
    @SerializedName("id")
    val id: String?
)
