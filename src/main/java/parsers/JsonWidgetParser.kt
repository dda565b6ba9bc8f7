package parsers

import app.widget.WidgetModel
import com.alsabex.api.adapter.WidgetComponentAdapter
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Reads a whole widget (type, header and components) through [WidgetComponentAdapter], so each
 * component's data comes out as the class its type names.
 */
class JsonWidgetParser(gson: Gson) : WidgetParser {
    private val widgetGson: Gson = gson.newBuilder().registerTypeAdapterFactory(WidgetComponentAdapter()).create()

    override fun parse(json: JSONObject): WidgetModel<*> =
        widgetGson.fromJson(json.toString(), WidgetModel::class.java)
}
