/*
 * Forwards the end of a touch on a help toggle card to the holder's action handler, sending the
 * action of the card's toggle.
 */
package app.dashboard6;

import android.view.MotionEvent;
import android.view.View;

import com.alsabex.api.model.common.Action;

import app.feed.cards.HelpToggleCard;

import kotlin.jvm.internal.Intrinsics;

public final class TouchActionListener implements View.OnTouchListener {

    public final QuiltImageToggleDelegate holder;

    public final HelpToggleCard item;

    public TouchActionListener(QuiltImageToggleDelegate holder, HelpToggleCard helpToggleCard) {
        this.holder = holder;
        this.item = helpToggleCard;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        QuiltImageToggleDelegate holder = this.holder;
        HelpToggleCard helpToggleCard = this.item;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(helpToggleCard, "$item");
        // Only ACTION_UP sends the action, so one tap sends it once; down and move events are
        // consumed without effect.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            HelpToggleCard.Data data = helpToggleCard.getData();
            HelpToggleCard.Toggle toggle;
            Action action;
            if (data != null && (toggle = data.getToggle()) != null) {
                action = toggle.getAction();
            } else {
                // Missing data or toggle still calls sendAction, passing null instead of skipping
                // the call.
                action = null;
            }
            holder.getActionHandler().sendAction(action);
        }
        // Returning true for every event consumes it, so the view's own onTouchEvent, including
        // click handling and checked-state changes, does not run.
        return true;
    }
}
