/*
 * Shows the list held in items. Each new holder inflates the row layout and looks up its three
 * child views once, and each bind fills image, title and category. items is a plain var, so a new
 * list appears only after the caller notifies the adapter.
 */
package app.discover.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.discover.DiscoverEventModel
import app.image.ImageLoader
import com.alsabex.selfcare.tw.R

/** Discover search results, one row each (image, title, category); a tap goes to [onClick] with the position. */
class DiscoverSearchAdapter(
    private val onClick: (DiscoverEventModel.Item, Int) -> Unit
) : RecyclerView.Adapter<DiscoverSearchAdapter.ResultHolder>() {

    var items: List<DiscoverEventModel.Item> = emptyList()

    class ResultHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.discover_search_item_image)
        val title: TextView = view.findViewById(R.id.discover_search_item_title)
        val subtitle: TextView = view.findViewById(R.id.discover_search_item_subtitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ResultHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_discover_search_result, parent, false)
    )

    override fun onBindViewHolder(holder: ResultHolder, position: Int) {
        val item = items[position]
        ImageLoader.with(holder.itemView).load(item.image).into(holder.image)
        // A null metadata sets null text, which shows empty and clears text left over from a
        // recycled row.
        holder.title.text = item.metadata?.title
        holder.subtitle.text = item.metadata?.category
        // adapterPosition is read at tap time, so the callback gets the row's current position
        // after moves. It can be NO_POSITION (-1) while the row is being removed, even though item
        // is still the one bound.
        holder.itemView.setOnClickListener { onClick(item, holder.adapterPosition) }
    }

    override fun getItemCount() = items.size
}
