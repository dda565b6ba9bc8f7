/*
 * Holds the views of one large event card so an adapter can bind an event to them. Every field is
 * looked up once from rootView when the holder is built, and the details area is handed to an
 * EventDetails.
 */
package app.events.ui

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.alsabex.selfcare.tw.R

import eventdetails.EventDetails

class EventBigCardViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    init {
        // The card is only looked up, not kept
        val cardView: CardView = rootView.findViewById(R.id.ncl_event_big_layout_cardview)
    }

    /**
     * Each field has a non-null type, so a layout missing any of these ids fails when the holder
     * is built rather than when it is bound.
     */
    val image: ImageView = rootView.findViewById(R.id.ncl_event_big_layout_image)
    val tag: TextView = rootView.findViewById(R.id.ncl_event_big_layout_tag)
    val details = EventDetails(rootView.findViewById(R.id.ncl_event_big_layout_details))
    val inviteButton: ImageButton = rootView.findViewById(R.id.ncl_event_big_layout_invite_button)
    val likeButton: AppCompatCheckBox = rootView.findViewById(R.id.ncl_event_big_layout_like_button_big)
}
