/*
 * Binds card items into one child view holder type, showing each item's title in gray and loading
 * its image into the cropped image view. The click listener is attached once per holder when it is
 * created and is given the adapter, through which it can reach the click callback and section
 * name. Callers assign items directly and must notify the adapter themselves, since assigning the
 * list triggers no redraw.
 */
package app.callbacks6

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.discover.common.NetflixChildViewHolder
import com.alsabex.selfcare.discover.dailypack.model.CardGroup
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.widget.TopCropImageView
import androidx.core.content.ContextCompat as ContextPermissions
import app.image.ImageLoader
import app.function.BinaryFunction

class CardAdapter(
   @JvmField val onItemClick: BinaryFunction<String, Map<String, Any>, Unit>,
   @JvmField val sectionName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Plain field with no setter, so after assigning it a notify call is needed or the old rows
     * stay on screen.
     */
    @JvmField var items: List<CardGroup.CardItem> = emptyList()
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same value, so all rows share one view type and recycle into
        // each other.
        return NetflixChildViewHolder.Size.BASIC.hashCode()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        val childHolder = holder as NetflixChildViewHolder
        val item = items.get(position)
        val itemTextView = childHolder.itemView.findViewById<TextView>(
                R.id.ncl_group_item_mini_action_layout_card_bottom_text
        )
        val itemImageView = childHolder.itemView
                .findViewById<TopCropImageView>(R.id.ncl_group_item_mini_action_layout_image)
        // Made visible on every bind so the caption shows even if the layout or an earlier use of
        // the holder hid it.
        itemTextView.visibility = View.VISIBLE
        itemTextView.text = item.content.title
        itemTextView.setTextColor(
                ContextPermissions.getColor(
                        itemTextView.context,
                        R.color.ncl_textColorGray
                )
        )
        val imgPlaceHoledr = ImageLoader.with(itemImageView)
        imgPlaceHoledr
                .load(item.imageUrl)
                .into(itemImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = NetflixChildViewHolder(parent, NetflixChildViewHolder.Size.BASIC)
        // Attached here, once per holder, rather than again on each bind.
        viewHolder.itemView
                .setOnClickListener(
                        ContentClickListener(this, viewHolder, 0)
                )
        return viewHolder
    }
}
