/*
 * Email update body whose uuid, unless given, comes from AppUtils.randomId() on each construction.
 */
package profile2

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

data class SetProfileEmailRequest(
    @SerializedName("email")
    val email: String,

    @SerializedName("uuid")
    val uuid: Long = AppUtils.randomId()
)
