/*
 * Wraps one Value under the JSON key value; each record is one element of the payload's records
 * list.
 */
package telemetry.payload

import com.google.gson.annotations.SerializedName

data class InstrumentationRecord(
    @field:SerializedName("value")
    val value: Value? = null
)
