/*
 * Holds the views of a fullscreen event page for an adapter to bind, looking up the image,
 * EventDetails block, like box and the description, date, time, location and action texts once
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

class EventFullscreenViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

    val image: ImageView = rootView.findViewById(R.id.ncl_event_fullscreen_layout_image)
    val details = EventDetails(rootView.findViewById(R.id.ncl_event_fullscreen_layout_details))
    val likeButton: AppCompatCheckBox = rootView.findViewById(R.id.ncl_event_fullscreen_layout_like_button)
    val contentDescription : TextView =  rootView.findViewById(R.id.ncl_event_fullscreen_layout_content_description)
    val contentDate : TextView =  rootView.findViewById(R.id.ncl_event_fullscreen_layout_content_date)
    val contentTime : TextView =  rootView.findViewById(R.id.ncl_event_fullscreen_layout_content_time)
    /**
     * These three use ids with a different layout prefix, yet they are still searched under
     * rootView, so this layout must contain them or construction fails.
     */
    val locationContainer : View = rootView.findViewById(R.id.ncl_fragment_discover_details_content_location_container)
    val location : TextView =  rootView.findViewById(R.id.ncl_fragment_discover_details_content_location)
    val actionDescription : TextView =  rootView.findViewById(R.id.ncl_fragment_discover_details_content_action_description)
}
