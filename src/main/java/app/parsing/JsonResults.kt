package app.parsing

import org.json.JSONArray
import org.json.JSONObject

// Backend answers the JSON mappers (app.mapper) hand on unparsed; nothing reads into them yet.

/** The rate list of a rates answer. */
class RateList(@JvmField val json: JSONArray)

/** The details of one rate. */
class RateDetails(@JvmField val json: JSONObject)

/** The rate summary of a rates answer. */
class RateSummary(@JvmField val json: JSONObject)

/** The answer to a shop action. */
class ShopActionResult(@JvmField val json: JSONObject)

/** A rate container object of a rates answer. */
class RateContainer(@JvmField val json: JSONObject)
