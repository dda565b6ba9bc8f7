/*
 * Builds carousel tiles in a RecyclerView from a fixed list of widget components, choosing one of
 * three layouts by each component's type string. getItemViewType turns the type into a view type,
 * onCreateViewHolder inflates the matching layout into a holder, and onBindViewHolder fills that
 * holder by casting the component's data to the model that layout expects. Tapping a tile's image
 * reports it to the listener twice: first as a tile click with a type, the title and the image
 * URL, then as a link click with the same URL.
 */
package app.discover.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.discover.widgets.TagsView
import com.alsabex.selfcare.tw.R
import app.image.ImageLoader
import app.widget.CarouselWidgetData as Tile1CarouselComponentData
import widget.CarouselTileType2Data as Tile2CarouselComponentData
import widget.CarouselHorizontalData as TileHorizontalComponentData
import app.widget.WidgetModel
import textutils.toSpanned
import app.dashboard5.ViewUtils.dpToPx

/**
 * The list is kept as given and never changed here, so positions stay stable for the adapter's
 * lifetime.
 */
class CarouselTileAdapter(
    @JvmField val listener: CarouselTileListener,
    private val items: List<WidgetModel.WidgetComponentModel<*>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids; onCreateViewHolder accepts only these three values.
     */
    companion object {
        const val VIEW_TYPE_1 = 0
        const val VIEW_TYPE_2 = 1
        const val VIEW_TYPE_3 = 2
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * Only the two exact strings select their own layouts; any other type, null included, falls to
     * the horizontal tile, so "tile-type3" or a missing type both give VIEW_TYPE_3 (2).
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            "tile-type1" -> VIEW_TYPE_1
            "tile-type2" -> VIEW_TYPE_2
            else -> VIEW_TYPE_3
        }
    }

    /**
     * Dispatches on the holder's class, which follows from the view type; each branch casts the
     * component data unchecked, so an item whose data model does not match its type string fails
     * here with ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is Tile2ViewHolder -> {
                val item = items[position].data as Tile2CarouselComponentData
                // Each bind reloads the image, showing the placeholder until it arrives, so a
                // recycled holder does not keep the previous tile's picture.
                ImageLoader
                    .with(holder.image)
                    .load(item.imageUrl)
                    .placeholder(R.drawable.ic_event_placeholder)
                    .into(holder.image)

                holder.title.text = item.title
                // Visibility is set in both directions on every bind, so a recycled holder never
                // keeps a previous tile's state; an empty string counts as missing.
                holder.title.visibility = when (item.title) {
                    null, "" -> View.GONE
                    else -> View.VISIBLE
                }

                holder.subtitle.text = item.subtitle
                holder.subtitle.visibility = when (item.subtitle) {
                    null, "" -> View.GONE
                    else -> View.VISIBLE
                }

                // Setting the listener on each bind replaces the one from the holder's earlier
                // item; a null title or URL is sent as an empty string.
                holder.image.setOnClickListener {
                    listener.onTileClicked("tile-type2", item.title ?: "", item.imageUrl ?: "")
                    listener.onLinkClicked(item.imageUrl ?: "")
                }
            }

            is Tile1ViewHolder -> {
                val item = items[position].data as Tile1CarouselComponentData

                ImageLoader
                    .with(holder.image)
                    .load(item.imageUrl)
                    .placeholder(R.drawable.ic_event_placeholder)
                    .into(holder.image)

                // When hidden, the rating text is left as it was, since it cannot be seen.
                when {
                    item.rating.isNullOrEmpty() -> holder.rating.visibility = View.GONE
                    else -> {
                        holder.rating.text = item.rating
                        holder.rating.visibility = View.VISIBLE
                    }
                }

                // Absent tags make the view INVISIBLE rather than GONE, so it still takes its
                // space and tiles with and without tags keep the same layout; the 8 dp and 4 dp
                // paddings are converted to pixels for the device before setTags.
                item.displayTags?.let { displayTags ->
                    holder.displayTags.visibility = View.VISIBLE
                    holder.displayTags.setTagTextSize(9f)
                    holder.displayTags.setTagType(TagsView.TagType.DISPLAY)
                    holder.displayTags.tagHorizontalPadding = dpToPx(holder.itemView.context, 8.0f)
                    holder.displayTags.tagVerticalPadding = dpToPx(holder.itemView.context, 4.0f)
                    holder.displayTags.setTags(displayTags)
                } ?: run { holder.displayTags.visibility = View.INVISIBLE }

                item.screenTypeTags?.let { screenTypeTags ->
                    holder.screenTypeTags.visibility = View.VISIBLE
                    holder.screenTypeTags.setTagTextSize(9f)
                    holder.screenTypeTags.setTagType(TagsView.TagType.SCREEN_TYPE)
                    holder.screenTypeTags.tagHorizontalPadding = dpToPx(holder.itemView.context, 8.0f)
                    holder.screenTypeTags.tagVerticalPadding = dpToPx(holder.itemView.context, 4.0f)
                    holder.screenTypeTags.setTags(screenTypeTags)
                } ?: run { holder.screenTypeTags.visibility = View.INVISIBLE }

                // This layout has no title view, yet the tap still reports the model's title.
                holder.image.setOnClickListener {
                    listener.onTileClicked(
                        "tile-type1",
                        item.title ?: "",
                        item.imageUrl ?: ""
                    )
                    listener.onLinkClicked(item.imageUrl ?: "")
                }
            }

            is HorizontalTileViewHolder -> {
                val item = items[position].data as TileHorizontalComponentData
                ImageLoader
                    .with(holder.image)
                    .load(item.imageUrl)
                    .placeholder(R.drawable.ic_event_placeholder)
                    .into(holder.image)

                // The text is the Spanned form from toSpanned, while visibility is judged on the
                // raw string, so a null or empty title hides the view.
                holder.title.text = item.title?.let { it.toSpanned() }
                holder.title.visibility = when (item.title) {
                    null, "" -> View.GONE
                    else -> View.VISIBLE
                }

                holder.subtitle.text = item.subtitle?.let { it.toSpanned() }
                holder.subtitle.visibility = when (item.subtitle) {
                    null, "" -> View.GONE
                    else -> View.VISIBLE
                }

                holder.image.setOnClickListener {
                    // Unlike the other branches this passes the component's own type, or an empty
                    // string when null, because this holder serves every type not matched above.
                    listener.onTileClicked(items[position].type ?: "", item.title ?: "", item.imageUrl ?: "")
                    listener.onLinkClicked(item.imageUrl ?: "")
                }
            }
        }
    }

    /**
     * The else branch cannot be reached through getItemViewType, which returns only the three ids.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_1 -> Tile1ViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.carousel_widget_tile_layout, parent, false)
            )

            VIEW_TYPE_2 -> Tile2ViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.event_carousel_widget_tile_layout, parent, false)
            )

            VIEW_TYPE_3 -> HorizontalTileViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_tile_horizontal_carousel, parent, false)
            )

            else -> throw IllegalArgumentException("invalid view type")
        }

    inner class Tile1ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.carousel_tile_image_view)
        val rating: TextView = view.findViewById(R.id.tv_rating)
        val displayTags: TagsView = view.findViewById(R.id.display_tags)
        val screenTypeTags: TagsView = view.findViewById(R.id.screen_type_tags)
    }

    inner class Tile2ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.carousel_tile_image_view)
        val title: TextView = view.findViewById(R.id.tv_title)
        val subtitle: TextView = view.findViewById(R.id.tv_subtitle)
    }

    inner class HorizontalTileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = itemView.findViewById(R.id.carousel_tile_image_view)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val subtitle: TextView = itemView.findViewById(R.id.tv_subtitle)
    }

    /**
     * Receives tile taps; the two default methods forward to the required ones, turning null
     * arguments into empty strings.
     */
    interface CarouselTileListener {
        fun onTileClicked(tileType: String, title: String, url: String)
        fun onLinkClicked(url: String)

        /** A "movie" tile-type1 tap: opens the movie like a tile tap (the description stands in for the poster). */
        fun onMovieClick(id: String?, title: String?, description: String?) =
            onTileClicked(id.orEmpty(), title.orEmpty(), description.orEmpty())

        /** An "event" tile-type1 tap: opens the event's article. */
        fun onEventClick(id: String?) = onLinkClicked(id.orEmpty())
    }

}
