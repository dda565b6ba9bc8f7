/*
 * Sends a local toggle card's action to the holder's action handler when a touch ends, and
 * consumes every touch event on the view.
 */
package app.dashboard6;

import android.view.MotionEvent;
import android.view.View;

import app.feed.cards.LocalToggleCard;

import kotlin.jvm.internal.Intrinsics;

public final class TouchItemListener implements View.OnTouchListener {

    public final QuiltTextOrToggleDelegate holder;

    public final LocalToggleCard item;

    public TouchItemListener(QuiltTextOrToggleDelegate holder, LocalToggleCard localToggleCard) {
        this.holder = holder;
        this.item = localToggleCard;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        QuiltTextOrToggleDelegate holder = this.holder;
        LocalToggleCard localToggleCard = this.item;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(localToggleCard, "$item");
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // The card's action is read when the touch lifts, from the card given at construction.
            holder.getActionHandler().sendAction(localToggleCard.getAction());
        }
        // Consuming every event keeps the view's own click and toggle handling from running.
        return true;
    }
}
