/*
 * Gson model for the reply to a roll-over deactivation: a numeric code plus a result holding the
 * request arguments, the subscription's state and an optional popup whose button carries an
 * Action. Every field is nullable and defaults to null, so keys missing from the JSON leave fields
 * null instead of failing the parse.
 */
package rollover

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

data class DeactivateRollOverResponse(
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
        val popup:Popup? = null
    ) {
        /**
         * recurrent is a nullable Boolean, so a missing key gives null, which callers must treat
         * apart from false.
         */
        data class Sub(
            @SerializedName("fromDate")
            val fromDate: String?=null,
            @SerializedName("productId")
            val productId: String? = null,
            @SerializedName("recurrent")
            val recurrent:Boolean?=null
        )

        data class Popup(
            @SerializedName("button")
            val button: Button? = null,
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("message")
            val message: String? = null
        ) {
            data class Button(
                @SerializedName("title")
                val title: String? = null,
                @SerializedName("action")
                val action: Action? = null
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
