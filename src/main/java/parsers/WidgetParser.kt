package parsers

import app.widget.WidgetModel
import org.json.JSONObject

/**
 * Turns one widget of a widget page into the model its widget view binds; WidgetMapper keeps one
 * per widget type.
 */
interface WidgetParser {
    fun parse(json: JSONObject): WidgetModel<*>
}
