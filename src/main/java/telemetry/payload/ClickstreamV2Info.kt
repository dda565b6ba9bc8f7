/*
 * One clickstream entry whose timestamp defaults to its construction time in epoch milliseconds.
 */
package telemetry.payload

import com.google.gson.annotations.SerializedName

data class ClickstreamV2Info(
    @field:SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis(),
    @field:SerializedName("event")
    val event: Map<String, Any>? = null
)
