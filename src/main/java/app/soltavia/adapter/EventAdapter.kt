/*
 * Shows the events in the public items list as cards; each bind loads the event's image over a
 * placeholder, sets its title and subtitle, and attaches new click listeners for the card, the
 * image and the invite button, each built with the event and its bound position.
 */
package app.soltavia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.discover.ItemModel
import app.image.ImageLoader
import com.alsabex.selfcare.tw.R

/**
 * A list of event cards; a tap on a card or its image opens the event, the invite button shares it.
 * [source] names the list to the listener.
 */
class EventAdapter(@JvmField val listener: Listener, private val source: String?) :
    RecyclerView.Adapter<EventAdapter.EventViewHolder>() {

    interface Listener {
        fun onItemEvent(id: String, title: String, source: String?, position: Int)
        fun onInviteClick(event: ItemModel, source: String?, position: Int)
    }

    /**
     * Nothing in this adapter signals edits to this list, so code that changes it must notify the
     * adapter before the rows update.
     */
    @JvmField val items: MutableList<ItemModel> = mutableListOf()

    fun getSource(): String? = source

    class EventViewHolder(@JvmField val view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.eventImage)
        val title: TextView = view.findViewById(R.id.eventTitle)
        val subtitle: TextView = view.findViewById(R.id.eventSubtitle)
        val invite: View = view.findViewById(R.id.inviteBtn)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EventViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_soltavia_event, parent, false))

    /**
     * Listeners are replaced on every bind because holders are recycled; each keeps the position
     * of this bind, so an event bound at 3 passes 3 until it is bound again.
     */
    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val event = items[position]
        ImageLoader.load(holder.image, event.imageUrl, R.drawable.ic_event_placeholder)
        holder.title.text = event.title
        holder.subtitle.text = event.subtitle
        holder.view.setOnClickListener(EventItemClickListener(this, event, position))
        holder.image.setOnClickListener(EventItemTapListener(this, event, position))
        holder.invite.setOnClickListener(InviteClickListener(holder, event, this, position))
    }

    override fun getItemCount() = items.size
}
