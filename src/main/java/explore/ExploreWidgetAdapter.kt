/*
 * Shows a fixed list of explore tiles in a RecyclerView, one row per item, each with an icon
 * loaded through ImageLoader and a title. Taps are reported to an ItemClickListener. Each view
 * holder finds its two views once, and binding reuses them.
 */
package explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import widgetmodel.ExploreTile as WidgetData
import app.widget.WidgetModel
import com.alsabex.selfcare.tw.R
import app.image.ImageLoader

class ExploreWidgetAdapter(private val items: List<WidgetModel.WidgetComponentModel<WidgetData>?>,
                           private val listener: ItemClickListener)
    : RecyclerView.Adapter<ExploreWidgetAdapter.ExploreWidgetViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(item: WidgetModel.WidgetComponentModel<WidgetData>?)
    }


    inner class ExploreWidgetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.ivExploreIcon)
        val title: TextView = view.findViewById(R.id.tvExploreTitle)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ExploreWidgetViewHolder, position: Int) {
        // Items may be null, and a null item or data gives a null title and a null icon source.
        val item = items[position]
        
        ImageLoader.with(holder.icon)
                .load(item?.data?.icon)
                .placeholder(R.drawable.events_icon)
                .into(holder.icon)

        holder.title.text = item?.data?.title

        // The listener gets the item captured at bind time, which may be null.
        holder.itemView.setOnClickListener {
            listener.onItemClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreWidgetViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return ExploreWidgetViewHolder(LayoutInflater.from(parent.context)
           .inflate(R.layout.item_explore_widget, parent, false))
    }
}
