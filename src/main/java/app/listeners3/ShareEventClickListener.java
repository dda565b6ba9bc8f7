/*
 * Shares an event on click. It gathers the event time, the venue text and the fragment's tag text,
 * captures the activity's whole window as an image through AppUtils, and passes all of it to the
 * fragment's shareEvent.
 */
package app.listeners3;

import android.content.Context;
import android.view.View;

import schedule.EventTime;
import app.events.ui.TagList;
import app.util.AppUtils;
import com.alsabex.selfcare.data.map.NCLEventArticleFragment;
import newsfeed.EventDescription;

public final class ShareEventClickListener implements View.OnClickListener {
    public final NCLEventArticleFragment fragment;
    public final String eventId;
    public final EventTime eventDetails;
    public final EventDescription venueDetails;

    public ShareEventClickListener(NCLEventArticleFragment fragment, String eventId, EventTime eventDetails, EventDescription venueDetails) {
        this.fragment = fragment;
        this.eventId = eventId;
        this.eventDetails = eventDetails;
        this.venueDetails = venueDetails;
    }

    @Override
    public final void onClick(View view) {
        NCLEventArticleFragment fragment = this.fragment;
        String eventId = this.eventId;
        EventTime eventDetails = this.eventDetails;
        EventDescription venueDetails = this.venueDetails;
        // tags stays null when the fragment has no recyclerHelper. Time and description likewise
        // become null when eventDetails or venueDetails is null.
        String tags = null;
        String time = eventDetails != null ? eventDetails.time : null;
        String description = venueDetails != null ? venueDetails.text : null;
        TagList tagList = fragment.recyclerHelper;
        if (tagList != null) {
            tags = tagList.getText();
        }
        Context context = fragment.getContext();
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity. The decor view's root covers the whole window, so the shared image shows the
        // full screen content.
        View rootView = fragment.requireActivity().getWindow().getDecorView().getRootView();
        fragment.shareEvent(eventId, time, description, tags, AppUtils.saveViewAsImageUri(context, rootView));
    }

}
