package parser

import com.alsabex.api.model.account.DataScreenGroupModel
import com.alsabex.api.model.account.DataScreenModel
import com.alsabex.api.model.account.DataScreenPageModel
import com.alsabex.api.model.account.EffectType
import com.alsabex.api.model.account.GeneralAddonModel
import com.alsabex.api.model.account.PaymentType
import com.alsabex.api.model.account.PriceModel
import com.alsabex.api.model.account.BillHistoryModel
import com.alsabex.api.model.account.RateContainerModel
import com.alsabex.api.model.account.RateItemModel
import com.alsabex.api.model.account.RateModel
import app.discover.ItemModel
import org.json.JSONArray
import org.json.JSONObject
import util.JsonUtils

/**
 * Builds rate cards, add-ons and data screen pages from the API's raw JSON. A missing object gives
 * null; prices and flags are read as [ModelParser] reads them.
 */
object RateParser {

    @JvmStatic
    fun parsePrice(json: JSONObject?): PriceModel? = ModelParser.parsePrice(json)

    @JvmStatic
    fun getBoolean(json: JSONObject, key: String, fallback: Boolean): Boolean = ModelParser.getBoolean(json, key, fallback)

    /** One bill of the bill history, read as [ModelParser.parseBill] reads it. */
    @JvmStatic
    fun parseBillHistory(json: JSONObject?): BillHistoryModel? = ModelParser.parseBill(json)

    /** A usage (calls, data or SMS) entry of the current extras, as a usage rate card. */
    @JvmStatic
    fun parseUsage(json: JSONObject?): RateItemModel? = parseUsageItem(json, null)

    /** Every add-on object of [json], each marked [current] or not. */
    @JvmStatic
    fun parse(json: JSONArray, current: Boolean): List<GeneralAddonModel> =
        (0 until json.length()).mapNotNull { json.optJSONObject(it)?.let { addon -> parseAddon(addon, current) } }

    /** A rates object as one container (its "title", "description" and "items"). */
    @JvmStatic
    fun parse(json: JSONObject): RateContainerModel = parseRateContainer(json, null)!!

    /** An add-on in the snake_case form of the add-on lists; [current] says whether it is the user's present one. */
    @JvmStatic
    fun parseAddon(json: JSONObject, current: Boolean): GeneralAddonModel = GeneralAddonModel(
        json.optString("id"), json.optString("name"), json.optString("description"),
        parsePrice(json.optJSONObject("price")), json.optString("validity"), json.optString("image_url"),
        json.optString("icon_url"), enumOf(json.optString("payment_type"), PaymentType.immediate),
        json.optInt("volume"), json.optBoolean("active"), current || json.optBoolean("current"), json.optString("unit"),
        JsonUtils.parseDate(json.optString("expiry_date")),
        enumOf(json.optString("sub_effect"), EffectType.immediate), enumOf(json.optString("unsub_effect"), EffectType.immediate),
        JsonUtils.parseDate(json.optString("start_date")), JsonUtils.parseDate(json.optString("end_date")),
        json.optBoolean("monthly"), json.optBoolean("unlimited"), JsonUtils.getString(json, "deeplink"),
        json.optBoolean("recommended"), json.optBoolean("popular"), json.optDouble("discount", 0.0),
        json.optBoolean("free"), json.optBoolean("auto_renew"), json.optString("tag"), json.optString("badge"),
        json.optString("terms"), json.optString("button_title"), json.optString("category"),
        json.optString("sub_category"), json.optBoolean("hidden")
    )

    /** A titled group of rate cards ("title", "description", "items"); [title] stands in for a missing title. */
    @JvmStatic
    fun parseRateContainer(json: JSONObject?, title: String?): RateContainerModel? = json?.let {
        val items = it.optJSONArray("items")
        RateContainerModel(
            it.optString("title", title ?: ""), it.optString("description"),
            (0 until (items?.length() ?: 0)).mapNotNull { i -> parseUsageItem(items!!.optJSONObject(i), null) }
        )
    }

    /** A data rate card; its rates are charged per "MB" unless they name their unit. */
    @JvmStatic
    fun parseDataItem(json: JSONObject?, title: String?): RateItemModel? = parseItem(json, title, "MB")

    /** A calls or SMS rate card; each rate names its own unit. */
    @JvmStatic
    fun parseUsageItem(json: JSONObject?, title: String?): RateItemModel? = parseItem(json, title, "")

    /** A data screen page: its "data", each a group ("title", "items") or a single discover item. */
    @JvmStatic
    fun parseDataScreenPage(json: JSONObject): DataScreenPageModel = DataScreenPageModel(parseDataScreenItems(json.optJSONArray("data")))

    private fun parseDataScreenItems(json: JSONArray?): List<DataScreenModel> =
        (0 until (json?.length() ?: 0)).mapNotNull { i ->
            json!!.optJSONObject(i)?.let {
                if (it.has("items")) DataScreenGroupModel(it.optString("title"), parseDataScreenItems(it.optJSONArray("items")))
                else parseDiscoverItem(it)
            }
        }

    /** A discover item (an event card): its id, type, image and deeplink, the rest under "metadata". */
    private fun parseDiscoverItem(json: JSONObject): ItemModel {
        val meta = json.optJSONObject("metadata") ?: JSONObject()
        return ItemModel(
            json.optString("id"), json.optString("type"), meta.optString("category"), json.optString("image"),
            json.optString("deeplink"), meta.optString("title"), meta.optString("date"), "", meta.optString("location"),
            meta.optInt("likes"), meta.optBoolean("liked"), "", meta.optString("distance"), "", "", false, false, null
        )
    }

    private fun parseItem(json: JSONObject?, title: String?, unit: String): RateItemModel? = json?.let {
        val rates = it.optJSONArray("rates")
        RateItemModel(
            it.optString("title", title ?: ""), it.optString("subtitle"), it.optInt("prefix"),
            parseRate(it, unit),
            (0 until (rates?.length() ?: 0)).mapNotNull { i -> rates!!.optJSONObject(i)?.let { r -> parseRate(r, unit) } }
        )
    }

    private fun parseRate(json: JSONObject, unit: String) =
        RateModel(json.optString("title"), parsePrice(json.optJSONObject("price")), json.optString("unit", unit))

    private inline fun <reified E : Enum<E>> enumOf(name: String, fallback: E): E =
        enumValues<E>().firstOrNull { it.name == name } ?: fallback
}
