/*
 * Parcelable device record that Gson maps to snake_case keys. Every field may be left out;
 * deviceType and appType fall back to fixed strings and the rest default to null.
 */
package login.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceMeta(
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("device_token")
    val deviceToken: String? = null,
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("device_type")
    val deviceType: String = "Mobile",
    @SerializedName("app_type")
    val appType: String = "ecosystem",
    @SerializedName("advertisement_id")
    val advertisementId: String? = null
) : Parcelable
