/*
 * Holds the views of a small event card for an adapter to bind: the card container, its image, and
 * the calendar and bottom texts, each looked up once from rootView.
 */
package app.events.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.alsabex.selfcare.tw.R

class EventSmallViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    val cardContainer: CardView = rootView.findViewById(R.id.ncl_event_small_layout_card_container)
    val image: ImageView = rootView.findViewById(R.id.ncl_event_small_layout_image)
    val calendarText: TextView = rootView.findViewById(R.id.ncl_event_small_layout_calendar_text)
    val cardBottomText: TextView = rootView.findViewById(R.id.ncl_event_small_layout_card_bottom_text)
}
