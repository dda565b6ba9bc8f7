/*
 * Converts java.time.Instant values for Gson: writing emits whole epoch seconds, and reading
 * accepts either an epoch-second number or an ISO-8601 string.
 */
package com.alsabex.selfcare.core.gson

import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.Instant

/*
 * This class is used to convert the string to Instant time
 */
class JavaInstantTypeAdapter : TypeAdapter<Instant>() {

    override fun write(writer: JsonWriter, value: Instant?) {
        if (value == null) {
            throw JsonSyntaxException("Date must not be null!")
        }
        // Sub-second precision is dropped, so a written value reads back truncated to the second.
        writer.value(value.epochSecond)
    }

    override fun read(reader: JsonReader): Instant? {
        if (!reader.hasNext()) {
            throw JsonParseException("Date must not be null!")
        }

        return if (reader.peek() == JsonToken.NUMBER) {
            Instant.ofEpochSecond(reader.nextLong())
        } else {
            // Declared outside the try so the error message can show the raw text; it stays null
            // when nextString itself fails.
            var dateString: String? = null
            try {
                dateString = reader.nextString()
                Instant.parse(dateString)
            } catch (e: Exception) {
                throw JsonParseException("Invalid date: $dateString")
            }
        }
    }
}
