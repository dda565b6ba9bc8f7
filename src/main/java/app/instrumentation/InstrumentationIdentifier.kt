package app.instrumentation

import com.google.gson.i_2
import ew.b_2

/**
 * Identifier of an instrumented element with its type and optional extras.
 * */
data class InstrumentationIdentifier(
    @b_2("identifierId")
    val identifierId: String?,
    @b_2("identifierType")
    val identifierType: String?,
    @b_2("extras")
    val extras: i_2?
)
