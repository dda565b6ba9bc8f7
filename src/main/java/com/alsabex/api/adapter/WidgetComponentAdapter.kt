package com.alsabex.api.adapter

import app.widget.WidgetAction
import app.widget.WidgetModel
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import widgetmodel.ExploreTile
import widgetmodel.WidgetHeader

/**
 * Reads widgets: a widget's header as a [WidgetHeader], and each component's "data" as the class
 * its "type" names; the data of a type with no class here stays a [JsonElement]. Writing uses
 * Gson's own adapter.
 */
class WidgetComponentAdapter : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val raw = type.rawType
        if (raw != WidgetModel::class.java && raw != WidgetModel.WidgetComponentModel::class.java) {
            return null
        }
        val delegate = gson.getDelegateAdapter(this, type)
        val elements = gson.getAdapter(JsonElement::class.java)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

            @Suppress("UNCHECKED_CAST")
            override fun read(reader: JsonReader): T? {
                val json = elements.read(reader)
                if (json == null || !json.isJsonObject) return null
                val obj = json.asJsonObject
                return (if (raw == WidgetModel::class.java) readWidget(gson, obj) else readComponent(gson, obj)) as T
            }
        }
    }

    private fun readWidget(gson: Gson, obj: JsonObject): WidgetModel<WidgetHeader?> = WidgetModel(
        obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty(),
        gson.fromJson(obj.get("header"), WidgetHeader::class.java),
        obj.get("components")?.takeIf { it.isJsonArray }?.asJsonArray
            ?.filter { it.isJsonObject }?.map { readComponent(gson, it.asJsonObject) }.orEmpty()
    )

    private fun readComponent(gson: Gson, obj: JsonObject): WidgetModel.WidgetComponentModel<Any?> {
        val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val data = obj.get("data")
        return WidgetModel.WidgetComponentModel(
            type,
            DATA_TYPES[type]?.let { gson.fromJson(data, it) } ?: data,
            gson.fromJson(obj.get("action"), WidgetAction::class.java)
        )
    }

    companion object {
        /** The data class of each component type. */
        private val DATA_TYPES: Map<String, Class<*>> = mapOf("explore-tile" to ExploreTile::class.java)
    }
}
