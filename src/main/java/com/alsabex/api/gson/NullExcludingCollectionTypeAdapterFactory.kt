/*
 * A Gson factory that wraps the adapter Gson would otherwise use for any Collection type and
 * removes null entries from each collection it reads.
 */
package com.alsabex.api.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads collections without their null elements, e.g. `[1, null, 2]` becomes `[1, 2]`; writing is
 * left to Gson's own adapter.
 */
class NullExcludingCollectionTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Non-collection types get null, so other factories handle them.
        if (!Collection::class.java.isAssignableFrom(type.rawType)) return null
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) = delegate.write(out, value)

            override fun read(reader: JsonReader): T {
                // A JSON null reads as a null value, which skips the filter and is returned as is.
                val value = delegate.read(reader)
                (value as? MutableCollection<*>)?.removeAll { it == null }
                return value
            }
        }
    }
}
