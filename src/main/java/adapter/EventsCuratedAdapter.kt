package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.discover.GroupModel
import app.discover.ItemModel
import app.image.ImageLoader
import app.ui.cards.NetflixFilterListener
import com.alsabex.selfcare.tw.R

/**
 * The events of a curated group, one card each. A like toggle goes to [listener] as an item
 * selection, a tap on the card as an option with the event's deeplink.
 */
class EventsCuratedAdapter(
    private val listener: NetflixFilterListener,
    var displayMode: Int
) : RecyclerView.Adapter<EventsCuratedAdapter.EventViewHolder>() {

    @JvmField val items: MutableList<ItemModel> = mutableListOf()

    /** Replaces the list with the events of [group] (a [GroupModel]; anything else is ignored). */
    fun updateItems(group: Any?) {
        val events = (group as? GroupModel)?.events ?: return
        items.clear()
        items.addAll(events)
        notifyDataSetChanged()
    }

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
        holder.subtitle.text = listOfNotNull(item.date, item.location).joinToString(" · ")
        holder.like.setOnCheckedChangeListener(null)
        holder.like.isChecked = item.liked
        holder.like.setOnCheckedChangeListener { _, checked ->
            item.liked = checked
            listener.onItemSelected(item, checked, position, displayMode)
        }
        holder.itemView.setOnClickListener {
            listener.onOptionSelected(item.deepLink, item.id, position, displayMode)
        }
    }

    override fun getItemCount() = items.size
}
