/*
 * Handles a banner click in two steps, in this order. It first reports a tracking event built from
 * the action's deep link URL, the card title and the stored position. It then passes the action to
 * the holder's callback.
 */
package app.dashboard6;

import android.view.View;

import com.alsabex.api.model.common.Action;

import app.feed.cards.ImageBannerCard;
import app.tracking.TrackingCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class ClickTrackingListener implements View.OnClickListener {

    public final BannerDelegate holder;

    public final Action action;

    public final ImageBannerCard item;

    public final int position;

    public ClickTrackingListener(BannerDelegate holder, Action action, ImageBannerCard imageCard2, int position) {
        this.holder = holder;
        this.action = action;
        this.item = imageCard2;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BannerDelegate holder = this.holder;
        Action action = this.action;
        ImageBannerCard imageCard2 = this.item;
        int position = this.position;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(action, "$action");
        Intrinsics.checkNotNullParameter(imageCard2, "$item");
        // getTracker() returns a holder whose getValue() result is cast to TrackingCallbacks; any
        // other type there throws ClassCastException.
        TrackingCallbacks value = (TrackingCallbacks) holder.getTracker().getValue();
        Action.Data data = action.getData();
        String label = "";
        Action.DeepLink deepLink;
        String link;
        // A null anywhere along data, deep link or URL leaves the link as an empty string.
        if (data == null || (deepLink = data.getDeepLink()) == null || (link = deepLink.getUrl()) == null) {
            link = "";
        }
        // Missing card data or a missing title keeps the label empty, so the tracker always gets
        // non-null strings.
        ImageBannerCard.Data cardData = imageCard2.getData();
        if (cardData != null) {
            String title = cardData.getTitle();
            if (title != null) {
                label = title;
            }
        }
        // The position is the one captured when the listener was created, not re-read at click
        // time.
        value.trackEventWithLabel(link, label, position, false, "dashboardRevamp");
        holder.getCallback().sendAction(action);
    }
}
