/*
 * The user block of a telemetry record, with session, user type and user ID all nullable and
 * settable after construction.
 */
package telemetry.payload

import com.google.gson.annotations.SerializedName

data class UserDetails(
    @field:SerializedName("sessionId")
    var sessionId: String? = null,
    @field:SerializedName("userType")
    var userType: String? = null,
    @field:SerializedName("userId")
    var userId: String? = null
)
