/*
 * Deserializes a JSON object into an Android GradientDrawable for Gson, reading only an
 * "orientation" string and a "colors" array of color strings and skipping every other key. It
 * works in one direction only: reading returns null when a color cannot be parsed or any exception
 * occurs, and writing always throws.
 */
package com.alsabex.selfcare.core.gson

import android.graphics.drawable.GradientDrawable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import logging.AppLog

class GradientDrawableTypeAdapter : TypeAdapter<GradientDrawable>() {

    override fun read(reader: JsonReader): GradientDrawable? {
        return try {
            val gradientDrawable = GradientDrawable()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "orientation" -> {
                        // Only the exact value "horizontal" sets left-to-right; any other string
                        // is consumed and leaves the drawable's default orientation.
                        if (reader.nextString() == "horizontal") {
                            gradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                        }
                    }
                    "colors" -> {
                        reader.beginArray()
                        val colors = arrayListOf<Int>()
                        while (reader.hasNext()) {
                            try {
                                val colorString = reader.nextString()
                                colors.add(android.graphics.Color.parseColor(colorString))
                            } catch (e: IllegalArgumentException) {
                                // Drains the rest of the array and the enclosing object, so the
                                // reader ends past this gradient before null is returned; one
                                // unparseable color discards the whole gradient.
                                while (reader.hasNext()) reader.skipValue()
                                reader.endArray()
                                while (reader.hasNext()) reader.skipValue()
                                reader.endObject()
                                return null
                            }
                        }
                        gradientDrawable.colors = colors.toIntArray()
                        reader.endArray()
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            gradientDrawable
        } catch (e: Exception) {
            AppLog.logger.error("Unable to parse gradient, caused by: ${e.message}")
            null
        }
    }

    override fun write(writer: JsonWriter, value: GradientDrawable?) {
        throw UnsupportedOperationException("Cannot write to json")
    }
}
