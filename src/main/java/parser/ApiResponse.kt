package parser

import org.json.JSONObject

/** A raw API answer kept as its JSON object, for readers that pick their own fields. */
class ApiResponse(@JvmField val json: JSONObject)
