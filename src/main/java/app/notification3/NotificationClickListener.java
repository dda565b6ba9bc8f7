/*
 * One listener class serves two unrelated views, selected by kind. Kind 0 forwards a notification
 * row click to the adapter's item listener together with the row's position. Any other kind logs a
 * boost click and then runs an action supplied by the caller. The meaning of the three Object
 * fields depends on kind, so each caller must pass them in the order and with the types that its
 * branch casts to.
 */
package app.notification3;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.data.model.notification.NotificationModel2;

import app.analytics.vas.VasAnalytics;
import notificationlist.NotificationAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationClickListener implements View.OnClickListener {
    public final int kind;

    public final Object holder;
    public final Object item;
    public final Object callback;

    public NotificationClickListener(Object holder, Object item, Object callback, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NotificationAdapter adapter = (NotificationAdapter) this.holder;
                NotificationModel2 notification = (NotificationModel2) this.item;
                RecyclerView.ViewHolder viewHolder = (NotificationAdapter.ViewHolder) this.callback;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(notification, "$item");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                // The adapter position is read at click time, not bind time, so it accounts for
                // rows moved since binding; it may be NO_POSITION (-1) while the row is being
                // removed, and that value is passed on as is.
                adapter.listener.onItemClick(notification, viewHolder.getAdapterPosition());
                return;
            default:
                TextView textView = (TextView) this.holder;
                VasAnalytics analytics = (VasAnalytics) this.item;
                Runnable buttonClickListener = (Runnable) this.callback;
                // The TextView's tag must hold a BoostAddonModel, otherwise the cast fails before
                // anything is tracked.
                String boostId = ((BoostAddonModel) textView.getTag()).getId();
                analytics.getVasTracker().trackBoostClick(boostId, ViewIdentifierType.boost.name());
                // The analytics event is sent before the action runs.
                buttonClickListener.run();
                return;
        }
    }
}
