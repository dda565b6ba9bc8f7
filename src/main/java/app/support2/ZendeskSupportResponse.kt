/*
 * Gson model for a ticket reply carrying a numeric code and a result with the ticket id and URL.
 * Gson fills fields reflectively, so a missing key can still leave a field null despite its
 * non-null type.
 */
package app.support2

import com.google.gson.annotations.SerializedName

data class ZendeskSupportResponse(
    @SerializedName("result")
    val result: TicketResult,
    @SerializedName("code")
    val code: Int
) {

    override fun toString(): String {
        return "ZendeskSupportResponse(result=$result, statusCode=$code)"
    }

    data class TicketResult(
        @SerializedName("ticket_id")
        val ticketId: String,
        @SerializedName("ticket_url")
        val ticketUrl: String
    ) {
        override fun toString(): String {
            return "Result(ticketId=$ticketId, ticketUrl=$ticketUrl)"
        }
    }

}
