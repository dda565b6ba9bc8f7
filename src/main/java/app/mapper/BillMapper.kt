/*
 * Converts raw backend responses into bill and screen models for Rx chains, with the branch picked
 * by the mode fixed at construction. The companion object exposes one shared instance per mode.
 * Mode 2 does most of the work: it reads a bills JSON body and builds a BillHistory, an alias of
 * PaymentHistory. The other modes wrap a JSON object in ApiResponse, take the first group of a
 * data screen page, build a timeline item, or turn a loader result into an Observable.
 */
package app.mapper

import app.history.PaymentHistory as BillHistory
import account.BillsInfo
import account.ChargeGroup
import account.ChargeItem
import account.CreditCap
import account.Refunds
import bills.BillTimelineItem
import com.alsabex.api.model.account.BillHistoryModel
import com.alsabex.api.model.account.DataScreenGroupModel
import com.alsabex.api.model.account.DataScreenPageModel
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse
import event.ScreenEvent
import io.reactivex.functions.Function
import loader.DataLoader
import okhttp3.ResponseBody
import org.json.JSONObject
import parser.ApiResponse
import parser.ModelParser
import retrofit2.Response
import util.JsonUtils
import java.util.Date

/**
 * Modes 0 to 3 have their own branches, and every other value falls into the else branch, which
 * expects a DataLoader.Result.
 */
class BillMapper(@JvmField val mode: Int) : Function<Any, Any> {
    /**
     * The expected runtime type of t depends on mode, and any other type fails the cast with
     * ClassCastException.
     */
    override fun apply(t: Any): Any {
        return when (mode) {
            0 -> ApiResponse(t as JSONObject)
            // Only element 0 is read, so an empty model list throws IndexOutOfBoundsException.
            1 -> (t as DataScreenPageModel).mDataScreenModelList[0] as DataScreenGroupModel
            2 -> {
                val resp = t as Response<ResponseBody>
                // OkHttp's string() reads the whole body and closes it, so the body can be read
                // only once here.
                val jsonRaw = resp.body()?.string()
                val json = JSONObject(jsonRaw)

                val historyItems = mutableListOf<BillHistoryModel>()


                // Stays null when creditCap is absent; otherwise it takes the flag and three
                // parsed amounts.
                val creditCap = json.optJSONObject("creditCap")?.let {
                    CreditCap(
                        it.optBoolean("paymentRequired"),
                        ModelParser.parsePrice(it.optJSONObject("outstandingAmount")),
                        ModelParser.parsePrice(it.optJSONObject("paymentAmount")),
                        ModelParser.parsePrice(it.optJSONObject("paidAmount"))
                    )
                }

                // Null both when waivers is missing and when it has no paid object, so parsePrice
                // runs only on a present paid object.
                val waiverPaid = json.optJSONObject("waivers")?.let {
                    if (it.optJSONObject("paid") != null) ModelParser.parsePrice(it.optJSONObject("paid")) else null
                }


                val overpayment = ModelParser.parsePrice(json.optJSONObject("overpayment"))

                // Each item's amount comes from its paid object, while one_time_charges items read
                // price instead.
                val instantCharges = json.optJSONObject("instant_charges")?.let { obj ->
                    val paid = ModelParser.parsePrice(obj.optJSONObject("paid"))
                    val label = obj.optString("label")

                    val chargeItems = mutableListOf<ChargeItem>()
                    val chargeList = obj.optJSONArray("list")

                    // A missing list gives a group with no items, and entries that are not objects
                    // are skipped.
                    if (chargeList != null) {
                        for (i in 0 until chargeList.length()) {
                            val item = chargeList.optJSONObject(i)
                            if (item != null) {
                                val id = item.optString("id")
                                val itemLabel = item.optString("label")
                                val dateStr = item.optString("date")
                                val paidAmount = ModelParser.parsePrice(item.optJSONObject("paid"))
                                val date = JsonUtils.parseDate(dateStr)

                                chargeItems.add(ChargeItem(id, itemLabel, paidAmount, date))
                            }
                        }
                    }

                    ChargeGroup(paid, label, chargeItems)
                }


                // Same shape as instant_charges, except that each item's amount is parsed from
                // price.
                val oneTimeCharges = json.optJSONObject("one_time_charges")?.let { obj ->
                    val paid = ModelParser.parsePrice(obj.optJSONObject("paid"))
                    val label = obj.optString("label")

                    val items = mutableListOf<ChargeItem>()
                    val list = obj.optJSONArray("list")

                    if (list != null) {
                        for (i in 0 until list.length()) {
                            val item = list.optJSONObject(i)
                            if (item != null) {
                                val id = item.optString("id")
                                val itemLabel = item.optString("label")
                                val dateStr = item.optString("date")
                                val price = ModelParser.parsePrice(item.optJSONObject("price"))
                                val date = JsonUtils.parseDate(dateStr)

                                items.add(ChargeItem(id, itemLabel, price, date))
                            }
                        }
                    }

                    ChargeGroup(paid, label, items)
                }


                val refunds = json.optJSONObject("refunds")?.let { obj ->
                    Refunds(ModelParser.parsePrice(obj.optJSONObject("paid")), obj.optString("label"))
                }


                // The pending bill goes first, followed by each bills entry in array order, and
                // entries that parseBill returns null for are dropped. For example, a pending bill
                // plus three bills with one unparsable entry gives a list of three, with the
                // pending bill at index 0.
                val pendingBill = ModelParser.parseBill(json.optJSONObject("pending"))
                pendingBill?.let { historyItems.add(it) }

                json.optJSONArray("bills")?.let { billsArray ->
                    for (i in 0 until billsArray.length()) {
                        val bill = ModelParser.parseBill(billsArray.optJSONObject(i))
                        if (bill != null) historyItems.add(bill)
                    }
                }


                // Null when bills_info is absent. Without current_billing_cycle both dates stay
                // null, and the third Cycle argument is always null.
                val billsInfo = json.optJSONObject("bills_info")?.let { obj ->
                    val cycleJson = obj.optJSONObject("current_billing_cycle")
                    var startDate: Date? = null
                    var endDate: Date? = null

                    if (cycleJson != null) {
                        startDate = JsonUtils.parseDate(cycleJson.optString("start_date"))
                        endDate = JsonUtils.parseDate(cycleJson.optString("end_date"))
                    }

                    val cycle = BillsInfo.Cycle(startDate, endDate, null)

                    val basicJson = obj.optJSONObject("current_basic_bill")
                    val basic = BillsInfo.Basic(
                        if (basicJson != null) ModelParser.parsePrice(basicJson.optJSONObject("price")) else null
                    )

                    val activatedDate = JsonUtils.parseDate(obj.optString("activated_date"))
                    // optInt gives 0 when the key is missing or not numeric.
                    val processingDuration = obj.optInt("bill_processing_duration")
                    val currentDate = JsonUtils.parseDate(obj.optString("current_date"))
                    val isFirstBill = obj.optBoolean("first_bill")
                    val description = obj.optString("bills_info_description")
                    val disclaimer = obj.optString("disclaimer_text")

                    val extraJson = obj.optJSONObject("current_extra")
                    // Extra is null without current_extra, and each of calls, data and sms is null
                    // when its own object is absent.
                    val extra = if (extraJson != null) {
                        val calls = extraJson.optJSONObject("calls")?.let { ModelParser.parseAddon(it) }
                        val data = extraJson.optJSONObject("data")?.let { ModelParser.parseAddon(it) }
                        val sms = extraJson.optJSONObject("sms")?.let { ModelParser.parseAddon(it) }
                        BillsInfo.Extra(calls, data, sms)
                    } else {
                        null
                    }

                    BillsInfo(
                        cycle,
                        basic,
                        activatedDate,
                        processingDuration,
                        currentDate,
                        isFirstBill,
                        description,
                        disclaimer,
                        extra
                    )
                }


                // This return leaves apply directly, passing the parts positionally in the order
                // the BillHistory constructor takes them.
                return BillHistory(
                    overpayment,
                    instantCharges,
                    historyItems,
                    refunds,
                    creditCap,
                    billsInfo,
                    oneTimeCharges,
                    waiverPaid
                )
            }

            3 -> {
                // The timeline must be present, because the !! on it throws NullPointerException.
                // A missing status or message becomes an empty message, and the fifth constructor
                // argument is always true.
                val response = t as BillsTimelineResponse
                val timelineData = response.timeline

                val action = timelineData!!.action
                val bg = timelineData.background
                val disclaimer = timelineData.disclaimer
                val sub = timelineData.subtitle
                val executionStatusMessage = timelineData.status?.message ?: ""

                BillTimelineItem(action, bg, disclaimer, sub, true, executionStatusMessage)
            }

            else -> {
                // Reached by ERROR_MAPPER (mode 4). The result is an Observable, not a plain
                // model. It emits Loaded only for a Success whose items are non-empty, and any
                // other outcome becomes an error Observable carrying a bare Throwable.
                val response = t as DataLoader.Result
                when (response) {
                    is DataLoader.Result.Success -> {
                        if (response.data.items.isNotEmpty()) {
                            io.reactivex.Observable.just(ScreenEvent.Result.Loaded(response.data))
                        } else {
                            io.reactivex.Observable.error<Any>(Throwable())
                        }
                    }

                    else -> io.reactivex.Observable.error<Any>(Throwable())
                }
            }
        }
    }

    /**
     * apply reads nothing but mode, so each shared instance can serve any number of streams.
     */
    companion object {
        @JvmField
        val SETTINGS_MAPPER = BillMapper(0)

        @JvmField
        val DATA_GROUP_MAPPER = BillMapper(1)

        @JvmField
        val BILL_HISTORY_MAPPER = BillMapper(2)

        @JvmField
        val BILL_TIMELINE_MAPPER = BillMapper(3)

        @JvmField
        val ERROR_MAPPER = BillMapper(4)
    }
}
