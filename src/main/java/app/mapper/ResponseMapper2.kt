/*
 * Converts parsed backend responses into settings, options, help, roaming and loader models, with
 * the branch chosen by the mode fixed at construction. Each companion constant is a shared
 * instance bound to one mode and is used as an Rx map function. Most branches cast t to a response
 * type and copy fields into a model, and the final branches return Observables rather than plain
 * values. The constant names do not always match what their mode builds, so check the branch
 * before reusing one.
 */
package app.mapper

import account.AddonsSettings
import account.OptionValue
import com.alsabex.selfcare.help.data.HelpResponse
import component.FreeComponent
import component.PaidComponent
import component.UpdateComponent
import content.ContentResponse
import io.reactivex.functions.Function
import loader.DataLoader
import org.json.JSONArray
import org.json.JSONObject
import parser.ModelParser
import roaming.AlertThreshold
import roaming.RoamingAlertResponse
import rx.RxUtils
import screen.ScreenResponse
import section.ListSection
import section.TextSection
import settings.RoamingAlertItem
import settings.ThresholdItem
import state.ViewAction
import util.JsonUtils
import java.util.HashMap

class ResponseMapper2(@JvmField val mode: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when (mode) {
            // Visibility and disabled flags, messages and extra add-on lists are read once each
            // for data, calls and sms.
            0 -> {
                val json = t as JSONObject
                AddonsSettings(
                    json.optBoolean("data_visible"),
                    json.optBoolean("calls_visible"),
                    json.optBoolean("sms_visible"),
                    json.optBoolean("data_disabled"),
                    json.optBoolean("calls_disabled"),
                    json.optBoolean("sms_disabled"),
                    JsonUtils.getString(json, "data_disabled_message"),
                    JsonUtils.getString(json, "calls_disabled_message"),
                    JsonUtils.getString(json, "sms_disabled_message"),
                    ModelParser.parseExtraAddons(json.optJSONArray("data")),
                    ModelParser.parseExtraAddons(json.optJSONArray("calls")),
                    ModelParser.parseExtraAddons(json.optJSONArray("sms"))
                )
            }

            1 -> {
                val response = t as JSONArray
                // Builds a map from option_id to a value typed by value_type. For example,
                // option_id a with value_type Integer and value 5 stores a mapped to the Int 5.
                // Unknown types store null, a repeated option_id keeps the later value, and every
                // array element must be an object.
                val options = HashMap<String, Any?>()

                for (i in 0 until response.length()) {
                    val optionJson = response.optJSONObject(i)
                    val optionId = optionJson.optString("option_id")
                    val valueType = optionJson.optString("value_type")
                    val value = when (valueType) {
                        "Boolean" -> ModelParser.getBoolean(optionJson, "value", false)
                        "String" -> optionJson.optString("value")
                        "Integer" -> optionJson.optInt("value")
                        "JSON" -> {
                            // When value is not an object this stores null; otherwise the letters
                            // are cleaned of the text null before building OptionValue.
                            optionJson.optJSONObject("value")?.let {
                                val validForVerification = it.optBoolean("validForVerification")
                                // The backend sends the literal text "null" for missing letters
                                val first = it.optString("firstLetter").let { str ->
                                    if (str.equals("null", ignoreCase = true)) null else str
                                }
                                val last = it.optString("lastLetter").let { str ->
                                    if (str.equals("null", ignoreCase = true)) null else str
                                }
                                OptionValue(validForVerification, first, last)
                            }
                        }

                        "Time" -> optionJson.optString("value")
                        else -> null
                    }
                    options[optionId] = value
                }
                options
            }

            2 -> {
                val optionBundle = t as ContentResponse
                // Returns the items of the first section, or an empty list when data, sections,
                // the first section or its items are null or missing.
                optionBundle.data?.sections?.let { it.firstOrNull() }?.items
                    ?: emptyList<Any>()
            }

            3 -> {
                val response = t as HelpResponse
                response.getOtherItems()
            }

            4 -> {
                val data = t as ScreenResponse
                // Keeps only ListSection components and classifies each one by the type of its
                // first item. Only the first free section is kept, along with every paid section.
                // For example, a free, a paid and a paid section give the free one and a list of
                // two. Sections whose first item is of another type are dropped.
                val filteredItems = data.components.filterIsInstance(ListSection::class.java)

                val freeItems = filteredItems.filter {
                    val items = it.items
                    items != null && items.isNotEmpty() && items.firstOrNull() is FreeComponent
                }

                val paidItems = filteredItems.filter {
                    val items = it.items
                    items != null && items.isNotEmpty() && items.firstOrNull() is PaidComponent
                }
                val firstFreeComponent = freeItems.firstOrNull()
                // The paid sections are copied into a mutable list, so changes by the receiver do
                // not reach the filtered result.
                val paidItemList = paidItems.toMutableList()


                // This step needs at least one TextSection with non-null items; otherwise first()
                // or !! throws.
                val allTexts = data.components.filterIsInstance(TextSection::class.java).first().items!!
                val updateItem = allTexts.filterIsInstance<UpdateComponent>().firstOrNull()

                Triple(firstFreeComponent, paidItemList, updateItem)
            }

            5 -> {
                // Same handling as the else branch of BillMapper, but a non-empty Success is
                // wrapped in ViewAction.Data.Loaded.
                val response = t as DataLoader.Result
                when (response) {
                    is DataLoader.Result.Success -> {
                        if (response.data.items.isNotEmpty()) {
                            io.reactivex.Observable.just(ViewAction.Data.Loaded(response.data))
                        } else {
                            io.reactivex.Observable.error<Any>(Throwable())
                        }
                    }

                    else -> io.reactivex.Observable.error<Any>(Throwable())
                }
            }

            6 -> {
                val data = t as RoamingAlertResponse

                // The title and description become empty when alert is missing. The same value is
                // cast twice, so a Boolean sets only the replenishment flag and a String sets only
                // the identification text. For example, a value of true gives true and an empty
                // identification.
                val title = data.alert?.title ?: ""
                val description = data.alert?.description ?: ""
                val isReplenishmentEnabled = data.alert?.value as? Boolean
                val replenishmentMsisdn = data.alert?.msisdn
                // Null entries in thresholds are dropped, and a missing list becomes empty.
                val alertThresholds = data.alert?.thresholds?.let { it.filterNotNull() } ?: emptyList()
                val replenishmentReference =
                    data.alert?.reference
                val identificationRequired = data.alert?.value as? String

                // The fifth argument is always true, and the last one is the fixed key
                // roaming_spending_alert.
                RoamingAlertItem(
                    title,
                    description,
                    isReplenishmentEnabled,
                    replenishmentMsisdn,
                    true,
                    replenishmentReference,
                    alertThresholds,
                    identificationRequired ?: "",
                    "roaming_spending_alert"
                )
            }

            7 -> {
                val thresholdItem = t as AlertThreshold
                ThresholdItem(thresholdItem)
            }

            else -> {
                // Any mode outside 0 to 7, including ERROR_MAPPER's 8, expects t to be an
                // Observable and hands it to RxUtils.wrap.
                val parserResponse = t as io.reactivex.Observable<Any>
                RxUtils.wrap(parserResponse)
            }
        }
    }

    /**
     * ROAMING_MAPPER (4) builds the Triple, TRIPLE_MAPPER (5) builds the loaded Observable, and
     * CHECK_MAPPER (6) builds the RoamingAlertItem.
     */
    companion object {
        @JvmField
        val SETTINGS_MAPPER = ResponseMapper2(0)

        @JvmField
        val OPTIONS_MAPPER = ResponseMapper2(1)

        @JvmField
        val CREDIT_MAPPER = ResponseMapper2(2)

        @JvmField
        val HELP_MAPPER = ResponseMapper2(3)

        @JvmField
        val ROAMING_MAPPER = ResponseMapper2(4)

        @JvmField
        val TRIPLE_MAPPER = ResponseMapper2(5)

        @JvmField
        val CHECK_MAPPER = ResponseMapper2(6)
        @JvmField
        val ROAMING_ALERT_MAPPER = ResponseMapper2(7)
        @JvmField
        val ERROR_MAPPER = ResponseMapper2(8)
    }
}
