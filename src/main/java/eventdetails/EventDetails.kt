package eventdetails

import android.view.View
import android.widget.TextView
import com.alsabex.selfcare.tw.R

/** The views of an event card's details block (likes, tag, title, subtitle, details), found under [root]. */
class EventDetails(val root: View) {
    val likesContainer: View = root.findViewById(R.id.ncl_event_details_layout_likes_container)
    val likesCount: TextView = root.findViewById(R.id.ncl_event_details_layout_likes_count)
    val likesFriends: TextView = root.findViewById(R.id.ncl_event_details_layout_likes_friends)
    val tag: TextView = root.findViewById(R.id.ncl_event_details_layout_tag)
    val title: TextView = root.findViewById(R.id.ncl_event_details_layout_title)
    val subtitle: TextView = root.findViewById(R.id.ncl_event_details_layout_subtitle)
    val details: TextView = root.findViewById(R.id.ncl_event_details_layout_details)
}
