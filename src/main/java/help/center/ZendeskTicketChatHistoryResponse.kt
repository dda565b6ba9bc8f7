package help.center

import com.google.gson.annotations.SerializedName

/**
 * error is non-null, but code may be null.
 */
data class ZendeskTicketChatHistoryResponse(
    @SerializedName("result")
    var results: List<ZendeskTicketChatHistory>,
    @SerializedName("error")
    var error: String,
    @SerializedName("code")
    var code: Int?
) {
    /** [results] under the name the Java mappers call it by. */
    fun getResult(): List<ZendeskTicketChatHistory> = results
}
