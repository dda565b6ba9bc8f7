package app.tickets

import com.alsabex.api.model.account.ZendeskTicketModel
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the user's support tickets from the tickets response body: a "tickets" array whose items
 * carry id, subject, status and the ISO-8601 created_at / updated_at times. A failed response or
 * an empty body gives an empty list.
 */
object TicketsMapper : Function<Response<ResponseBody>, List<ZendeskTicketModel>> {

    override fun apply(response: Response<ResponseBody>): List<ZendeskTicketModel> {
        val body = response.body()?.string()
        if (!response.isSuccessful || body.isNullOrEmpty()) return emptyList()
        val tickets = JSONObject(body).optJSONArray("tickets") ?: return emptyList()
        return (0 until tickets.length()).map { i ->
            val ticket = tickets.getJSONObject(i)
            ZendeskTicketModel(
                ticket.optString("id"),
                ticket.optString("subject"),
                ZendeskTicketModel.Status.values().firstOrNull { it.name == ticket.optString("status") },
                date(ticket.optString("created_at")),
                date(ticket.optString("updated_at"))
            )
        }
    }

    private fun date(text: String): Date? {
        if (text.isEmpty()) return null
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return try { format.parse(text) } catch (e: java.text.ParseException) { null }
    }
}
