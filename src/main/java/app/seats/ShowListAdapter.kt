/*
 * Shows one row per show time. Each row's background, text colour, chair tint and book-now look
 * follow the state SeatStateMapper derives from the show's availability percentage. Rows are
 * inflated from show_item, and their views are looked up once in ShowViewHolder. Every bind
 * rewrites all state-dependent views and stores the show as the holder's boundShow.
 */
package app.seats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.alsabex.selfcare.discover.movies.show.ShowState
import com.alsabex.selfcare.tw.R

import app.movies.MovieShowtimesState.ShowDay.CinemaShow.ShowTime
import app.observer.ShowClickListener

class ShowListAdapter(
        val maxItems: Int,
        val shows: List<ShowTime>,
        val clickListener: ShowClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One mapper serves all rows; it keeps no state between calls.
     */
    val stateMapper = SeatStateMapper()

    override fun getItemCount(): Int {
        return shows.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ShowViewHolder instances.
        val holder = viewHolder as ShowViewHolder
        val show = shows[position]
        holder.boundShow = show

        // Read once and reused for the state, the label and whether the button is clickable.
        val percentage = show.availabilityPercent()
        val state = stateMapper.stateForPercentage(percentage)
        // This when is used as a value over the enum, so it must cover every ShowState. A new
        // state won't compile until it has a branch here.
        holder.rootLayout.setBackgroundResource(when (state) {
            ShowState.AVAILABLE -> R.drawable.seats_available_background
            ShowState.FILLING -> R.drawable.seats_filling_background
            ShowState.FILLING_FAST -> R.drawable.seats_filling_fast_background
            ShowState.FULL -> R.drawable.seats_full_background
        })

        // The colour is white for every state except FULL. No theme is passed.
        val textColor = ResourcesCompat.getColor(
                holder.itemView.context.resources,
                stateMapper.colorForState(state),
                null
        )
        holder.timeView.setTextColor(textColor)
        holder.tagView.setTextColor(textColor)
        holder.seatAvailabilityView.setTextColor(textColor)

        // SRC_IN paints the icon's opaque pixels with the text colour and keeps the icon's shape.
        holder.chairView.setColorFilter(PorterDuffColorFilter(
                ContextCompat.getColor(
                        holder.itemView.context,
                        stateMapper.colorForState(state)
                ), PorterDuff.Mode.SRC_IN
        ))

        holder.bookNowView.setBackgroundResource(when (state) {
            ShowState.FULL -> R.drawable.book_now_background_full
            else -> R.drawable.book_now_background
        })

        holder.timeView.text = show.time()
        // Holders are recycled, so visibility is set on both branches. GONE removes the tag from
        // the layout.
        if (show.tag() != null) {
            holder.tagView.visibility = View.VISIBLE
            holder.tagView.text = show.tag()
        } else {
            holder.tagView.visibility = View.GONE
        }
        // The raw percentage is formatted into the label, for example 42 as the string's argument.
        holder.seatAvailabilityView.text =
                holder.itemView.context.getString(R.string.seat_availability_percentage, percentage)
        // Clickability turns off only at exactly 100, the same value that maps to FULL. Above 100
        // maps to AVAILABLE and stays clickable.
        holder.bookNowView.text = show.bookNow().text()
        // A full show can't be booked
        holder.bookNowView.isClickable = percentage != 100
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShowViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.show_item, parent, false
                )
        )
    }

    /**
     * An inner class, so the click handler can get both the holder and the adapter. The listener
     * is set once per holder, not on each bind.
     */
    inner class ShowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bookNowView: TextView
        val timeView: TextView
        val tagView: TextView
        val seatAvailabilityView: TextView
        val rootLayout: ConstraintLayout
        val chairView: ImageView
        /**
         * Null until the holder's first bind.
         */
        var boundShow: ShowTime? = null

        init {
            timeView = itemView.findViewById(R.id.timeTV)
            tagView = itemView.findViewById(R.id.tagTV)
            seatAvailabilityView = itemView.findViewById(R.id.seatAvailabilityTV)
            rootLayout = itemView.findViewById(R.id.mainLayout)
            chairView = itemView.findViewById(R.id.chairIV)
            bookNowView = itemView.findViewById(R.id.bookNowTV)
            bookNowView.setOnClickListener(ViewClickHandler(this, this@ShowListAdapter, 0))
        }
    }

}
