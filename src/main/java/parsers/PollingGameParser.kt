package parsers

import app.widget.WidgetModel
import com.google.gson.Gson
import org.json.JSONObject
import widgetmodel.WidgetHeader

/**
 * Reads only a widget's type and header: the polling game loads its polls itself, and a widget of
 * an unknown type shows nothing of its components.
 */
class PollingGameParser(private val gson: Gson) : WidgetParser {
    override fun parse(json: JSONObject): WidgetModel<*> = WidgetModel(
        json.getString("type"),
        json.optJSONObject("header")?.let { gson.fromJson(it.toString(), WidgetHeader::class.java) },
        emptyList()
    )
}
