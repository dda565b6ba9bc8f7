/*
 * Gson model for a time-window check: an outer numeric code and an optional result holding the
 * allow flag.
 */
package app.support2

import com.google.gson.annotations.SerializedName

data class ZendeskTicketsIsValidTime(
    @SerializedName("code")
    val code: Int,
    @SerializedName("result")
    val result: AllowResult?
) {

    override fun toString(): String {
        return "ZendeskTicketsIsValidTime(code=$code, result=$result)"
    }

    /**
     * This inner code is a string, separate from the outer integer code.
     */
    data class AllowResult(
        @SerializedName("allow")
        val allow: Boolean,
        @SerializedName("code")
        val code: String
    ) {
        override fun toString(): String {
            return "Result(allow=$allow, code=$code)"
        }
    }
}
