/*
 * Models the JSON reply of a purchase call for Gson: a top-level code plus a result holding the
 * line's args, the subscription record and a popup to show. Every property is nullable and
 * defaults to null, so keys missing from the payload read as null and callers must check each
 * level.
 */
package tellelin

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

data class BuyTelleLinResponse(
    @SerializedName("result")
    val result: Result? = null,
    @SerializedName("code")
    val code: Int? = null
) {
    data class Result(
        @SerializedName("args")
        val args: Args? = null,
        @SerializedName("sub")
        val sub: Sub? = null,
        @SerializedName("popup")
        val popup: Popup? = null
    ) {
        /**
         * Subscription record; fromDate stays the raw string from the payload, with no date
         * parsing here.
         */
        data class Sub(
            @SerializedName("fromDate")
            val fromDate: String? = null,
            @SerializedName("productId")
            val productId: String? = null,
            @SerializedName("recurrent")
            val recurrent: Boolean? = null
        )

        /**
         * Popup content to present after the purchase, carrying an Action type from the shared
         * common model.
         */
        data class Popup(
            @SerializedName("button")
            val button: Button? = null,
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("message")
            val message: String? = null,
            @SerializedName("action")
            val action: Action? = null
        ) {
            data class Button(
                @SerializedName("title")
                val title: String? = null
            )
        }

        data class Args(
            @SerializedName("serviceInstanceNumber")
            val serviceInstanceNumber: String? = null,
            @SerializedName("msisdn")
            val msisdn: String? = null
        )
    }
}
