/*
 * Converts the details status between JSON and the enum by its code string: read accepts only four
 * known codes and throws JsonParseException on null, missing or unknown values, and write emits
 * the value's code, also rejecting null.
 */
package com.alsabex.selfcare.v2.ralnenor.services.gson

import com.alsabex.selfcare.v2.ralnenor.services.model.RalneNorDetails
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class DetailsStateTypeAdapter : TypeAdapter<RalneNorDetails.Status>() {

    override fun read(_in: JsonReader): RalneNorDetails.Status {
        // Checking hasNext first means a reader with no remaining value fails with this message
        // too.
        if (!_in.hasNext() || _in.peek() === JsonToken.NULL) {
            throw JsonParseException("Secondary Sim Details Status must not be null!")
        }

        // The raw string is compared exactly with each constant's code(), so any string not
        // matched below, including one differing only in case, reaches the else branch and throws.
        return when (val code = _in.nextString()) {
            RalneNorDetails.Status.TERMINATED.code()     -> RalneNorDetails.Status.TERMINATED
            RalneNorDetails.Status.CANCELLED.code()      -> RalneNorDetails.Status.CANCELLED
            RalneNorDetails.Status.DELIVERED.code()      -> RalneNorDetails.Status.DELIVERED
            RalneNorDetails.Status.PENDING_DELIVERY.code()     -> RalneNorDetails.Status.PENDING_DELIVERY
            else                                             -> {
                throw JsonParseException("Unexpected Secondary Sim Details Status: $code")
            }
        }
    }

    override fun write(out: JsonWriter, value: RalneNorDetails.Status?) {
        value?.let { out.value(it.code()) } ?: throw JsonParseException("Secondary Sim Details Status must not be null!")
    }
}
