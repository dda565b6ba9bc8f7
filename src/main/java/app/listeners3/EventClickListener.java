/*
 * Handles two event-booking clicks chosen by kind, using up to three captured objects. Kind 0 buys
 * tickets from an event article and records the selection. Every other kind falls through to
 * choosing a show time in a list. The captured objects must match the casts of the branch that the
 * kind selects.
 */
package app.listeners3;

import android.view.View;

import rx.DisposableUtils;
import app.eventbooking.EventDetails;
import newsfeed.EventDetail;
import newsfeed.TicketInfo;

import com.alsabex.api.model.newsfeed.ArticleActionType;
import com.alsabex.selfcare.data.map.NCLEventArticleFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventShowTimingsAdapter;
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation;

import kotlin.jvm.internal.Intrinsics;

public final class EventClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public EventClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EventDetail model = (EventDetail) this.first;
                NCLEventArticleFragment articleFragment = (NCLEventArticleFragment) this.second;
                TicketInfo ticketInfo = (TicketInfo) this.third;
                int i = NCLEventArticleFragment.instanceCounter;
                Intrinsics.checkNotNullParameter(model, "$model");
                Intrinsics.checkNotNullParameter(articleFragment, "this$0");
                String eventId = model.eventId;
                String ticketUrl = ticketInfo.url;
                // The event id and ticket URL are read at click time and handed to
                // PurchaseRunnable, which runs when the purchase action emits; failures go to
                // ErrorLogger. The subscription is stored in the fragment's disposables, so its
                // lifetime follows that collection.
                DisposableUtils.add(articleFragment.disposables, articleFragment.createArticleAction(articleFragment.articleId, ArticleActionType.purchase).subscribe(new PurchaseRunnable(articleFragment, eventId, ticketUrl), ErrorLogger.INSTANCE));
                String articleId = articleFragment.articleId;
                // Selection tracking is skipped when the fragment has no article id, but the
                // purchase request has already been started by then.
                if (articleId != null) {
                    DiscoverInstrumentation instrumentation = articleFragment.getInstrumentation();
                    String articleTitle = model.articleTitle;
                    Intrinsics.checkNotNullExpressionValue(articleTitle, "model.articleTitle");
                    instrumentation.trackSelection(articleId, articleTitle);
                    return;
                }
                return;
            default:
                EventDetails.ShowTiming showTiming = (EventDetails.ShowTiming) this.first;
                EventShowTimingsAdapter showTimingsAdapter = (EventShowTimingsAdapter) this.second;
                EventShowTimingsAdapter.ShowTimingViewHolder viewHolder = (EventShowTimingsAdapter.ShowTimingViewHolder) this.third;
                int i2 = EventShowTimingsAdapter.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(showTiming, "$showTiming");
                Intrinsics.checkNotNullParameter(showTimingsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                // Availability is compared as a string against the enum constant's name, so only
                // the exact text AVAILABLE makes a time selectable; any other status ignores the
                // click.
                if (Intrinsics.areEqual(showTiming.getAvailability(), EventShowTimingsAdapter.AvailabilityStatus.AVAILABLE.name())) {
                    // The selected position is set before the listener runs and before the
                    // refresh, so both see the new choice.
                    showTimingsAdapter.selectedPosition = viewHolder.getAdapterPosition();
                    showTimingsAdapter.listener.onShowTimingClicked(showTiming);
                    // Refreshes the whole list so that the previously selected row is redrawn as
                    // unselected, along with the new one.
                    showTimingsAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
