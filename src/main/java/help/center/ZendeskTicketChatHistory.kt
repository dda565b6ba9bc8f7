/*
 * Gson model of one ticket's chat history: the ticket id, a count kept as a string, and its
 * comments. Each comment carries nullable strings for id, type, body, author name, role, channel
 * and creation time, so any of them may be missing.
 */
package help.center

import com.google.gson.annotations.SerializedName

data class ZendeskTicketChatHistory(
    @SerializedName("comments")
    var comments: List<Comment>,
    @SerializedName("ticket_id")
    var ticketID: String,
    @SerializedName("count")
    var count: String
) {
    /** [ticketID] under the name the Java mappers call it by. */
    fun getTicketId(): String = ticketID

    data class Comment(
        @SerializedName("id")
        var id: String? = null,

        @SerializedName("type")
        var type: String? = null,

        @SerializedName("body")
        var body: String? = null,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("role")
        var role: String? = null,

        @SerializedName("channel")
        var channel: String? = null,

        @SerializedName("created_at")
        var createdAt: String? = null
    )
}
