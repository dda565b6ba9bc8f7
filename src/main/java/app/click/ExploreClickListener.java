package app.click;

import android.view.View;

import app.analytics.actions.ActionTracker;
import app.feed.cards.LinkCard;

/**
 * Click on a link card: hands the link's action to the page's tracker, which records and runs it.
 * type names the click site; the sticky footer link (3) is the one wired.
 */
public final class ExploreClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int type;

    public ExploreClickListener(Object first, Object second, int type) {
        this.first = first;
        this.second = second;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        ActionTracker tracker = (ActionTracker) this.first;
        LinkCard card = (LinkCard) this.second;
        LinkCard.Link link = card.getLink();
        // Without a tracker nothing runs, as for the other cards of the page.
        if (tracker != null && link != null) {
            tracker.track(link.getAction(), null);
        }
    }
}
