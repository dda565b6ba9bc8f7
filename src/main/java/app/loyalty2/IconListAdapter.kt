/*
 * Binds a caller-filled list of GridComponent.GridItem into one icon row type, loads each item's
 * image and badge through the supplied Glide factory, and attaches a click listener per row. items
 * is changed directly, and the adapter makes no notify calls of its own.
 */
package app.loyalty2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.clevertap.QuestsTracker
import app.ui.listeners2.IconClickListener
import com.alsabex.selfcare.tw.R
import com.bumptech.glide.RequestManager
import quilt.GridComponent

class IconListAdapter(
    val glide: () -> RequestManager,
    val viewDetailListener: (Any, Int) -> Unit,
    val instrumentation: QuestsTracker
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<GridComponent.GridItem> = mutableListOf()

    class IconViewHolder : RecyclerView.ViewHolder {
        companion object {
            const val viewType = 0
        }

        val icon: ImageView
        val title: TextView
        val subtitle: TextView
        val badge: ImageView

        constructor(view: View) : super(view) {
            icon = view.findViewById(R.id.ivImage)
            title = view.findViewById(R.id.tvTitle)
            subtitle = view.findViewById(R.id.tvSubTitle)
            badge = view.findViewById(R.id.ivIcon)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder only builds IconViewHolder. Glide's into on a
     * recycled ImageView replaces that view's earlier request, so a fast scroll does not leave a
     * stale image on the new position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as IconViewHolder
        val item = items[position]
        vh.title.setText(item.title)
        vh.subtitle.setText(item.subtitle)
        glide.invoke()
            .load(item.imageUrl)
            .into(vh.icon)
        glide.invoke()
            .load(item.badgeUrl)
            .into(vh.badge)

        vh.itemView.setOnClickListener(IconClickListener(this, item, vh, 1))
    }

    /**
     * viewType is ignored; every row inflates the same layout without attaching it to parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IconViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_quilt_component_icon_item, parent, false)
        )
    }
}
