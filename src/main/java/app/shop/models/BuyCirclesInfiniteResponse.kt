/*
 * Gson model for a purchase reply, where the JSON "result" object fills data. Only data and its
 * popup are readable from outside; code, args and sub are private.
 */
package app.shop.models

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * The property is named data but is read from the JSON key "result".
 */
data class BuyCirclesInfiniteResponse(
    @SerializedName("result")
    val data: Data?,
    @SerializedName("code")
    private val code: Int?
) {
    /**
     * args and sub are parsed but private, so callers can reach only popup.
     */
    data class Data(
        @SerializedName("args")
        private val args: Args?,
        @SerializedName("sub")
        private val sub: Sub?,
        @SerializedName("popup")
        val popup: Popup?
    ) {
        data class Args(
            @SerializedName("serviceInstanceNumber")
            private val serviceInstanceNumber: String?,
            @SerializedName("msisdn")
            private val msisdn: String?
        )

        data class Sub(
            @SerializedName("fromDate")
            private val fromDate: String?,
            @SerializedName("productId")
            private val productId: String?,
            @SerializedName("recurrent")
            private val recurrent: Boolean?
        )

        /**
         * Both action fields use the explicitly imported Action, not app.shop.models.Action,
         * because an explicit import wins over same-package names.
         */
        data class Popup(
            @SerializedName("button")
            val button: PopupButton?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("message")
            val message: String?,
            @SerializedName("action")
            val action: Action?
        ) {
            /**
             * text is filled from the JSON key "title".
             */
            data class PopupButton(
                @SerializedName("title")
                val text: String?,
                @SerializedName("action")
                val action: Action?
            )
        }
    }
}
