/*
 * Adapter listing support tickets. Each row shows a title, a localized status label and a relative
 * last-update time, and a tap is dispatched with the row's ticket. Because holders are recycled,
 * every bind first restores the status view's original background, then colors it only for certain
 * statuses. Strings come from the nullable context, so with no context those texts are set to
 * null.
 */
package app.callbacks5

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.api.model.account.ZendeskTicketModel
import com.alsabex.selfcare.tw.R
import app.discover.carousel.ClickDispatcher as ItemClickDispatcher
import app.map.FragmentFactory

class TicketListAdapter(
    val context: Context?,
    val tickets: List<ZendeskTicketModel>,
    val container: FragmentFactory
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class TicketViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.cc_fragment_help_support_ticket_listitem_title)
        val stateView: TextView = view.findViewById(R.id.cc_fragment_help_support_ticket_listitem_state)
        val lastUpdateView: TextView = view.findViewById(R.id.cc_fragment_help_support_ticket_listitem_last_update)
        /**
         * Captures the layout's own background at holder creation so that later binds can restore
         * it.
         */
        val defaultStateBackground = stateView.background
    }

    override fun getItemCount(): Int {
        return tickets.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as TicketViewHolder
        val ticket = tickets[position]
        holder.titleView.text = ticket.title
        // A null updatedAt passes null as the format argument. The minimum resolution is one
        // minute, so ages are never shown in seconds.
        holder.lastUpdateView.text = context?.getString(R.string.zendesk_ticket_last_update,
            ticket.updatedAt?.let {
                DateUtils.getRelativeTimeSpanString(it.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
            })
        // Without this reset, a recycled holder that last showed a solved or closed ticket would
        // keep that color for a ticket of another status.
        holder.stateView.background = holder.defaultStateBackground
        // Matches on the lowercased status name; for example, a name "SOLVED" becomes "solved".
        when (ticket.status.name.toLowerCase()) {
            "open" -> {
                holder.stateView.text = context?.getString(R.string.zendesk_chat_status_open)
            }
            "solved" -> {
                holder.stateView.text = context?.getString(R.string.zendesk_chat_status_resolved)
                // Only the solved and closed branches change the background; the other statuses
                // keep the restored default.
                holder.stateView.setBackgroundResource(R.color.ticket_color_state_open)
            }
            "pending" -> {
                holder.stateView.text = context?.getString(R.string.zendesk_chat_status_pending)
            }
            "closed" -> {
                holder.stateView.text = context?.getString(R.string.zendesk_chat_status_closed)
                holder.stateView.setBackgroundResource(R.color.ticket_color_state_closed)
            }
            "on-hold" -> {
                holder.stateView.text = context?.getString(R.string.zendesk_chat_status_onhold)
            }
        }
        // A new listener is attached on each bind, so a recycled row dispatches the ticket it
        // currently shows.
        holder.itemView.setOnClickListener(ItemClickDispatcher(ticket, this, 4))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cc_fragment_help_support_ticket_listitem, parent, false)
        return TicketViewHolder(view)
    }
}
