package items

import org.json.JSONObject

/** One raw JSON object of a list response, kept as parsed. */
class JsonItem(val json: JSONObject)
