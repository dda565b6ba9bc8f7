package parsers

import app.widget.WidgetModel
import org.json.JSONObject

/**
 * Turns one widget of a widget page into the model its widget view binds; WidgetMapper keeps one
 * per widget type.
 */
interface WidgetParser {
    @Throws(org.json.JSONException::class)
    fun parse(json: JSONObject): WidgetModel<*>
}
