package app.instrumentation

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Identifier of an instrumented element with its type and optional extras.
 * */
data class InstrumentationIdentifier(
    @SerializedName("identifierId")
    val identifierId: String?,
    @SerializedName("identifierType")
    val identifierType: String?,
    @SerializedName("extras")
    val extras: JsonElement?
)
