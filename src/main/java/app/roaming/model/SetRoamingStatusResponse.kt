/*
 * Reply to a roaming change; code is -1 when the JSON has no "code".
 */
package app.roaming.model

import com.google.gson.annotations.SerializedName

data class SetRoamingStatusResponse(
    @SerializedName("code")
    val code: Int = -1,
    @SerializedName("processing")
    val processing: String? = null,
)
