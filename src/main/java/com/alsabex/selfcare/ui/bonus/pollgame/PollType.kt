/*
 * Maps a poll's type between its JSON string and an enum, with Gson reading and writing through
 * Adapter. Any unknown text becomes UNSUPPORTED instead of failing the parse.
 */
package com.alsabex.selfcare.ui.bonus.pollgame

import reporting.ErrorReporter
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

enum class PollType(private val type: String) {
    GRID("grid"),
    HYPE("hype"),
    MARKETING("marketing"),
    UNSUPPORTED("unsupported");

    fun getValue() = type

    class Adapter : TypeAdapter<PollType>() {
        /**
         * When there is no next token, it returns UNSUPPORTED without consuming anything.
         */
        override fun read(reader: JsonReader): PollType = when(reader.hasNext()) {
            true -> {
                val type = reader.nextString()
                when(type) {
                   GRID.getValue() -> GRID
                   HYPE.getValue() -> HYPE
                   MARKETING.getValue() -> MARKETING
                    else -> {
                        // Even "unsupported" lands here, so writing UNSUPPORTED and reading it
                        // back records an exception.
                        ErrorReporter.getInstance().recordException(IllegalArgumentException("Unsupported poll type: $type"))
                        UNSUPPORTED
                    }
                }
            }
            false -> UNSUPPORTED
        }

        override fun write(writer: JsonWriter, value: PollType?) {
            // A null value is written as the unsupported string.
            writer.value(value?.getValue() ?: UNSUPPORTED.getValue())
        }
    }
}
