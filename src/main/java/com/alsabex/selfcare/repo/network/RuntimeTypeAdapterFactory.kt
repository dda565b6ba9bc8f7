/*
 * Lets Gson read and write a polymorphic base type by a label field. registerSubtype fills two
 * maps that are kept in sync. For the base type only, create builds one delegate adapter per
 * subtype and returns an adapter that picks the delegate by label when reading and by runtime
 * class when writing. The delegates are built from the maps as they stand when create runs, so
 * subtypes must be registered before Gson first asks for the base type.
 */
package com.alsabex.selfcare.repo.network

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes the polymorphic [baseType]: the JSON field [typeFieldName] holds a label, and
 * each subtype is registered with its label. The field stays in the object, so models that keep
 * their own "type" property still get it.
 */
class RuntimeTypeAdapterFactory<T>(
    private val baseType: Class<T>,
    private val typeFieldName: String
) : TypeAdapterFactory {

    /**
     * Label to subtype; insertion order is kept.
     */
    private val labelToSubtype = LinkedHashMap<String, Class<*>>()
    /**
     * The reverse of labelToSubtype, used to label written objects.
     */
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    /** Maps [label] to [type]; labels and types must each be registered once. */
    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        // Both a repeated type and a repeated label fail, and require throws
        // IllegalArgumentException.
        require(type !in subtypeToLabel && label !in labelToSubtype) { "types and labels must be unique" }
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Only an exact match with the base type is handled; requests for a subtype itself get
        // null, and Gson goes on to its other factories.
        if (type.rawType != baseType) return null
        // getDelegateAdapter skips this factory, so the subtype adapters don't call back into it.
        val labelToDelegate = labelToSubtype.mapValues { gson.getDelegateAdapter(this, TypeToken.get(it.value)) }
        val subtypeToDelegate = labelToSubtype.entries.associate { it.value to labelToDelegate.getValue(it.key) }

        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R? {
                // Reads the whole tree first, because the label may come after the other fields.
                val tree = JsonParser.parseReader(reader)
                if (tree.isJsonNull) return null
                val label = tree.asJsonObject.get(typeFieldName)
                    ?: throw JsonParseException("cannot read ${baseType.name}: no field named $typeFieldName")
                val delegate = labelToDelegate[label.asString] as TypeAdapter<R>?
                    ?: throw JsonParseException("cannot read ${baseType.name} subtype named ${label.asString}")
                return delegate.fromJsonTree(tree)
            }

            override fun write(out: JsonWriter, value: R?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                // Looks up the exact runtime class, so an instance of an unregistered subclass of
                // a registered subtype fails.
                val subtype = (value as Any).javaClass
                val delegate = subtypeToDelegate[subtype] as TypeAdapter<R>?
                    ?: throw JsonParseException("cannot write ${subtype.name}: subtype not registered")
                val tree = delegate.toJsonTree(value).asJsonObject
                val labelled = JsonObject()
                // The label is written first, then the delegate's fields; if the delegate already
                // wrote the field, its value is kept.
                if (!tree.has(typeFieldName)) labelled.addProperty(typeFieldName, subtypeToLabel[subtype])
                tree.entrySet().forEach { labelled.add(it.key, it.value) }
                gson.toJson(labelled, out)
            }
        }.nullSafe()
    }
}
