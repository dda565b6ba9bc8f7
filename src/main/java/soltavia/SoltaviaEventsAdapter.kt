/*
 * Binds ItemModel entries to inflated event cards. Callers fill items directly. The adapter
 * records the tapped position, and when a like checkbox changes it sets that item's liked flag and
 * then reports the change to the listener.
 */
package soltavia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.discover.ItemModel
import app.image.ImageLoader
import app.ui.cards.NetflixFilterListener
import com.alsabex.selfcare.tw.R

/**
 * All bookable events, one card each: a tap opens the event's deeplink, the like toggle goes to
 * [listener] as an item selection. [source] names the list.
 */
class SoltaviaEventsAdapter(
    private val listener: NetflixFilterListener,
    val source: String?
) : RecyclerView.Adapter<SoltaviaEventsAdapter.EventViewHolder>() {

    /**
     * Public and mutable, so whoever changes it has to notify the adapter afterwards.
     */
    @JvmField val items: MutableList<ItemModel> = mutableListOf()

    /** The card last tapped. */
    var selectedPosition = 0

    class EventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.curated_event_image)
        val title: TextView = view.findViewById(R.id.curated_event_title)
        val subtitle: TextView = view.findViewById(R.id.curated_event_subtitle)
        val like: CheckBox = view.findViewById(R.id.curated_event_like)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EventViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_curated_event, parent, false)
    )

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val item = items[position]
        ImageLoader.with(holder.itemView).load(item.imageUrl).into(holder.image)
        holder.title.text = item.title
        // Missing parts are dropped; an item with a date but no location shows only the date, with
        // no separator.
        holder.subtitle.text = listOfNotNull(item.date, item.location).joinToString(" · ")
        // The old listener is cleared before isChecked is set, so recycling a holder does not
        // report the new item's stored state as a user toggle.
        holder.like.setOnCheckedChangeListener(null)
        holder.like.isChecked = item.liked
        // The lambda captures the bind-time position and passes it as both position arguments.
        holder.like.setOnCheckedChangeListener { _, checked ->
            item.liked = checked
            listener.onItemSelected(item, checked, position, position)
        }
        holder.itemView.setOnClickListener {
            selectedPosition = position
            // The deeplink and title go with the bind-time position, again passed twice.
            listener.onOptionSelected(item.deepLink, item.title, position, position)
        }
    }

    override fun getItemCount() = items.size
}
