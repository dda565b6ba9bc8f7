/*
 * The top-level telemetry body, which holds its list of records under the JSON key records.
 */
package telemetry.payload

import com.google.gson.annotations.SerializedName

data class InstrumentationPayload(
    @field:SerializedName("records")
    val records: List<InstrumentationRecord>? = null
)
