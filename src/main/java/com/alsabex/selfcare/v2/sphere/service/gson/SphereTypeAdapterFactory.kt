package com.alsabex.selfcare.v2.sphere.service.gson

import android.content.Context
import com.alsabex.selfcare.v2.sphere.service.model.Card
import com.alsabex.selfcare.v2.sphere.service.model.Dashboard
import com.alsabex.selfcare.v2.sphere.service.model.Passport
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads the Sphere status and type enums from their backend keys; every other type is left to
 * Gson's own adapters.
 */
class SphereTypeAdapterFactory(context: Context) : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        return when (type.rawType) {
            Dashboard.Status::class.java -> KeyAdapter(Dashboard.Status.values()) { it.key }
            Card.Status::class.java -> KeyAdapter(Card.Status.values()) { it.key }
            Card.Type::class.java -> KeyAdapter(Card.Type.values()) { it.key }
            // A passport status the app does not know reads as UNKNOWN, which its screen skips.
            Passport.Status::class.java -> KeyAdapter(Passport.Status.values(), Passport.Status.UNKNOWN) { it.getKey() }
            else -> null
        } as TypeAdapter<T>?
    }

    /** An enum constant as its key; a null key reads as null, an unknown one as [unknown]. */
    private class KeyAdapter<E : Any>(private val values: Array<E>, private val unknown: E? = null, private val key: (E) -> String) : TypeAdapter<E>() {
        override fun write(out: JsonWriter, value: E?) {
            if (value == null) out.nullValue() else out.value(key(value))
        }

        override fun read(reader: JsonReader): E? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            val code = reader.nextString()
            return values.firstOrNull { key(it) == code } ?: unknown
        }
    }
}
