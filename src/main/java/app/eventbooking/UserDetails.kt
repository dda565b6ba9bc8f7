package app.eventbooking

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The booker's contact details: fetched to prefill the form, passed back as a Parcelable extra and
 * sent with the order.
 */
@Parcelize
data class UserDetails(
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("mobile_no")
    val mobileNo: String?
) : Parcelable
