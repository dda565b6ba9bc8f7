/*
 * On click, adds a calendar reminder for the event through FileShareUtils, then starts a reminder
 * article action for the fragment's article. The address builder is stored, not its text, so it is
 * read at click time and includes anything appended after construction.
 */
package app.listeners3;

import android.view.View;

import app.dashboard5.FileShareUtils;
import util.JsonUtils;
import schedule.EventTime;
import com.alsabex.api.model.newsfeed.ArticleActionType;
import com.alsabex.selfcare.data.map.NCLEventArticleFragment;

public final class CalendarReminderClickListener implements View.OnClickListener {
    public final NCLEventArticleFragment fragment;
    public final String eventId;
    public final StringBuilder eventAddress;
    public final EventTime eventDetails;

    public CalendarReminderClickListener(NCLEventArticleFragment fragment, String eventId, StringBuilder eventAddress, EventTime eventDetails) {
        this.fragment = fragment;
        this.eventId = eventId;
        this.eventAddress = eventAddress;
        this.eventDetails = eventDetails;
    }


    @Override
    public final void onClick(View view) {
        NCLEventArticleFragment fragment = this.fragment;
        String eventId = this.eventId;
        StringBuilder eventAddress = this.eventAddress;
        EventTime eventDetails = this.eventDetails;
        String address = eventAddress.toString();
        // A null eventDetails passes null to JsonUtils.parseDate rather than failing here.
        FileShareUtils.addCalendarReminder(fragment.getContext(), eventId, address, JsonUtils.parseDate(eventDetails != null ? eventDetails.time : null));
        // The subscription joins the fragment's disposables. doFinally with ActionRunnable kind 0
        // then calls trackArticleAction(reminder) on the fragment once the request completes,
        // fails or is disposed.
        io.reactivex.rxkotlin.DisposableKt.plusAssign(fragment.disposables, fragment.createArticleAction(fragment.articleId, ArticleActionType.reminder).doFinally(new ActionRunnable(fragment, 0)).subscribe());
    }
}
