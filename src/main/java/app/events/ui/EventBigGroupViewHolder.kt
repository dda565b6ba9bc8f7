/*
 * Builds a holder for a grouped large event row. Its constructor looks up the tag, image and
 * details views, and inside the details layout the likes and text views, but keeps no references,
 * so the holder exposes nothing beyond itemView.
 */
package app.events.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alsabex.selfcare.tw.R

class EventBigGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
        // The views are only looked up here, none of them is kept
        val tag: TextView = itemView.findViewById(R.id.ncl_event_big_group_tag)
        val image: ImageView = itemView.findViewById(R.id.ncl_event_big_group_layoutimage)
        val detailsLayout: View = itemView.findViewById(R.id.ncl_event_big_group_layoutdetails)

        // These are searched under detailsLayout rather than itemView, so their ids must sit
        // inside that subtree.
        val likesContainer: View = detailsLayout.findViewById(R.id.ncl_event_details_layout_likes_container)
        val likesCount: TextView = detailsLayout.findViewById(R.id.ncl_event_details_layout_likes_count)
        val likesFriends: TextView = detailsLayout.findViewById(R.id.ncl_event_details_layout_likes_friends)
        val detailsTag: TextView = detailsLayout.findViewById(R.id.ncl_event_details_layout_tag)
        val detailsTitle: TextView = detailsLayout.findViewById(R.id.ncl_event_details_layout_title)
        val detailsSubtitle: TextView = detailsLayout.findViewById(R.id.ncl_event_details_layout_subtitle)
        val detailsDetails: TextView = detailsLayout.findViewById(R.id.ncl_event_details_layout_details)
    }
}
