/*
 * Groups the device, user and app blocks with a list of clickstream entries; that list is
 * serialized under the key clickStreamInfo, and each part defaults to null.
 */
package telemetry.payload

import com.google.gson.annotations.SerializedName

data class Value(
    @field:SerializedName("deviceDetails")
    val deviceDetails: DeviceDetails? = null,
    @field:SerializedName("userDetails")
    val userDetails: UserDetails? = null,
    @field:SerializedName("appDetails")
    val appDetails: AppDetails? = null,
    @field:SerializedName("clickStreamInfo")
    val clickstreamV2Info: List<ClickstreamV2Info>? = null
)
