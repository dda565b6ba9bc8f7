/*
 * Renders the comments of a support ticket as single lines of text, choosing the format by each
 * comment's channel.
 */
package app.callbacks5

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.date.parseDate
import app.map.FragmentFactory
import com.alsabex.selfcare.tw.R
import help.center.ZendeskTicketChatHistory
import java.text.SimpleDateFormat
import java.util.TimeZone

class TicketHistoryAdapter(
    private val tickets: List<ZendeskTicketChatHistory.Comment>,
    private val fragmentFactory: FragmentFactory,
    context: Context
) : RecyclerView.Adapter<TicketHistoryAdapter.HistoryViewHolder>() {

    inner class HistoryViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val chatText: TextView = itemView.findViewById(R.id.tv_zendesk_chat)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HistoryViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.zendesk_ticket_chat_history_item_layout, parent, false)
        return HistoryViewHolder(v)
    }

    override fun getItemCount(): Int = tickets.size

    override fun onBindViewHolder(
        holder: HistoryViewHolder,
        position: Int
    ) {
        val ticket = tickets[position]
        // Web comments show name, time and body; chat comments show only the body; any other
        // channel gets empty text.
        val ticketText = when {
            ticket.channel == "web" -> {
                val createdAt = ticket.createdAt?.let {
                    val createdAtDate = it.parseDate("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    // Formats the parsed time in UTC on a 12-hour clock with the default locale's
                    // AM/PM marker, e.g. (02:05:09 PM); a new formatter is made on every bind.
                    val f = SimpleDateFormat("hh:mm:ss a")
                    f.timeZone = TimeZone.getTimeZone("UTC")
                    f.format(createdAtDate)
                }
                "" +  "${ticket.name}:  ${createdAt?.let { "($it)" } ?: ""}  ${ticket.body}"
            }
            ticket.channel == "chat" -> {
                "${ticket.body}"
            }
            else -> ""
        }

        holder.apply {
            chatText.text = ticketText
        }
    }
}
