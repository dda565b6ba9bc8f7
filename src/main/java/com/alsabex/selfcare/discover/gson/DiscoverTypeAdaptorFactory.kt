package com.alsabex.selfcare.discover.gson

import com.alsabex.selfcare.discover.data.ComponentType
import com.alsabex.selfcare.discover.data.PageItem
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads discover feed sections by their "type" field. A section whose type is not a known
 * [ComponentType] reads as null, so the null-excluding collection factory drops it from the page.
 * Returning null for other types lets Gson fall through to its other factories.
 */
class DiscoverTypeAdaptorFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != PageItem::class.java) return null
        val delegate = gson.getDelegateAdapter(this, TypeToken.get(PageItem::class.java))
        val elements = gson.getAdapter(JsonElement::class.java)
        val types = gson.getAdapter(ComponentType::class.java)
        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<PageItem>() {
            override fun write(out: JsonWriter, value: PageItem?) = delegate.write(out, value)

            override fun read(reader: JsonReader): PageItem? {
                val tree = elements.read(reader)
                if (tree == null || !tree.isJsonObject) return null
                val typeName = tree.asJsonObject.get("type") ?: return null
                if (types.fromJsonTree(typeName) == null) return null
                return delegate.fromJsonTree(tree)
            }
        }.nullSafe() as TypeAdapter<T>
    }
}
