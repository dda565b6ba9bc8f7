/*
 * Base for booking screens that share a header. A subclass calls bindHeader with its root view,
 * which looks up the image, title, venue and back button, fills them and wires the back button to
 * navigateBack.
 */
package app.eventlisteners

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment

abstract class EventBookHeaderFragment : BaseFragment() {
    lateinit var eventImage: ImageView
    lateinit var eventTitle: TextView
    lateinit var eventVenue: TextView
    lateinit var backButtonImage: ImageView

    /**
     * Must run before any of the lateinit fields above is read, or that read throws.
     */
    fun bindHeader(imgUrl: String?, title: String?, venue: String?, view: View) {
        eventImage = view.findViewById(R.id.eventImage)
        eventTitle = view.findViewById(R.id.eventTitle)
        eventVenue = view.findViewById(R.id.eventVenue)
        backButtonImage = view.findViewById(R.id.backButtonImage)

        Glide.with(eventImage).asDrawable()
            .load(imgUrl)
            .placeholder(R.drawable.ic_event_placeholder)
            .into(eventImage)

        eventTitle.text = title
        eventVenue.text = venue
        // The click goes through the open navigateBack so that a subclass override is used.
        backButtonImage.setOnClickListener { navigateBack() }
    }

    /** Leaves the booking step; screens override it to guard against a finishing activity. */
    open fun navigateBack() {
        activity?.onBackPressed()
    }
}
