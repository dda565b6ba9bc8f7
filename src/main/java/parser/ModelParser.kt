package parser

import com.alsabex.api.model.account.BillHistoryModel
import com.alsabex.api.model.account.ExtraAddonModel
import com.alsabex.api.model.account.PriceModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the account models from the API's raw JSON, with the same field names as their Gson
 * form. A missing object gives null.
 */
object ModelParser {

    /** A price object: "symbol", "value", "currency", "tax". */
    @JvmStatic
    fun parsePrice(json: JSONObject?): PriceModel? = json?.let {
        PriceModel(it.optString("symbol"), it.optDouble("value", 0.0), it.optString("currency"), it.optDouble("tax", 0.0),
            it.optDouble("yearly_price", 0.0))
    }

    /** One bill of the history: its id, its total, paid, outstanding, previous and current amounts and its state. */
    @JvmStatic
    fun parseBill(json: JSONObject?): BillHistoryModel? = json?.let {
        BillHistoryModel(
            it.optString("billId"),
            parsePrice(it.optJSONObject("total")),
            parsePrice(it.optJSONObject("paid")),
            parsePrice(it.optJSONObject("outstanding")),
            parsePrice(it.optJSONObject("previous")),
            parsePrice(it.optJSONObject("current")),
            it.optString("type")
        )
    }

    /** An add-on: "id", "price" and the "volume" it adds. */
    @JvmStatic
    fun parseAddon(json: JSONObject): ExtraAddonModel =
        ExtraAddonModel(json.optString("id"), parsePrice(json.optJSONObject("price")), json.optDouble("volume", 0.0))

    /** Every add-on object of [json]; entries that are not objects are skipped. */
    @JvmStatic
    fun parseExtraAddons(json: JSONArray?): List<ExtraAddonModel> =
        (0 until (json?.length() ?: 0)).mapNotNull { json!!.optJSONObject(it)?.let(::parseAddon) }

    @JvmStatic
    fun getBoolean(json: JSONObject, key: String, fallback: Boolean): Boolean = json.optBoolean(key, fallback)
}
