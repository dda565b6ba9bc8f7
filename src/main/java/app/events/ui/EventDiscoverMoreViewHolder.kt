/*
 * Holds the views of one discover-more event item for an adapter to bind: the image, the shared
 * EventDetails block, the invite and like controls and two description texts, all looked up once
 * from rootView when the holder is built.
 */
package app.events.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.alsabex.selfcare.tw.R

import eventdetails.EventDetails

class EventDiscoverMoreViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    val image: ImageView = rootView.findViewById(R.id.ncl_event_discovermore_layout_image)
    val details = EventDetails(rootView.findViewById(R.id.ncl_event_discovermore_layout_details))
    /**
     * Each button is exposed alongside its own container view, so callers can reach either the
     * container or the control itself; both must exist or construction fails on the non-null
     * field.
     */
    val inviteButtonContainer: View = rootView.findViewById(R.id.ncl_event_discovermore_layout_invite_button_container)
    val inviteButton: ImageView = rootView.findViewById(R.id.ncl_event_discovermore_layout_invite_button)
    val likeButtonContainer: View = rootView.findViewById(R.id.ncl_event_discovermore_layout_like_button_container)
    val likeButton: AppCompatCheckBox = rootView.findViewById(R.id.ncl_event_discovermore_layout_like_button)
    val contentDescription: TextView = rootView.findViewById(R.id.ncl_event_discovermore_layout_content_description)
    val actionDescription: TextView = rootView.findViewById(R.id.ncl_event_discovermore_layout_action_description)
}
