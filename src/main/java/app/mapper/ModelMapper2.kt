/*
 * Converts values emitted by Rx streams into items, strings or response objects, where the integer
 * kind given at construction picks one conversion for the instance. The companion holds one shared
 * instance per kind, so callers pass a named mapper instead of building one.
 */
package app.mapper

import app.roaming.model.RoamingResponse
import app.shop.models.EntertainerResponse
import app.shop.models.ImsResponse
import contacts.BroadcastContactResponse
import com.alsabex.selfcare.help.data.HelpResponse
import com.alsabex.selfcare.model.HelpDynamicFaqsItem
import items.JsonItem
import org.json.JSONObject
import results.ResultWrapper
import roaming.RoamingInfoItem
import io.reactivex.functions.Function

class ModelMapper2(@JvmField val kind: Int) : Function<Any?, Any?> {

    /**
     * Each branch casts the input to the type that kind expects, so a value of another type throws
     * ClassCastException inside the stream.
     */
    override fun apply(it: Any): Any? {
        return when (kind) {
            0 -> JsonItem((it as JSONObject))
            1 -> (it as JSONObject).optString("url")
            // The not-null assertion throws if the help response has no top FAQs.
            2 -> HelpDynamicFaqsItem((it as HelpResponse).getTopFaqs()!!)
            3 -> it as BroadcastContactResponse
            // A null roaming status still yields a visible item, with empty title, subtitle and
            // selection and an empty list. The selected field is read twice: if it holds true,
            // radioSelected is true and selected is ""; if it holds "on", radioSelected is null
            // and selected is "on".
            4 -> (it as RoamingResponse).roamingStatus.let {
                RoamingInfoItem(
                    title = it?.title ?: "",
                    subtitle = it?.subtitle ?: "",
                    radioSelected = it?.selected as? Boolean,
                    radioProcessing = it?.processingText,
                    radioVisible = true,
                    type = it?.type,
                    list = it?.list?.toList() ?: emptyList(),
                    selected = it?.selected as? String ?: "",
                    identifier = "roaming_status"
                )
            }

            5 -> (it as ImsResponse).productDetails.let { serial2 ->
                EntertainerResponse(
                    result = serial2,
                    success = true
                )
            }

            else -> (it as ResultWrapper).unwrap()
        }
    }

    companion object {
        @JvmField
        val jsonItem = ModelMapper2(kind = 0)

        @JvmField
        val jsonUrl = ModelMapper2(kind = 1)

        @JvmField
        val helpFaqs = ModelMapper2(kind = 2)

        @JvmField
        val identity = ModelMapper2(kind = 3)

        @JvmField
        val roamingStatus = ModelMapper2(kind = 4)

        @JvmField
        val planMapper = ModelMapper2(kind = 5)

        @JvmField
        val resultUnwrapper = ModelMapper2(kind = 6)
    }
}
