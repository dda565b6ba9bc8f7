/*
 * Handles the invite action on an event row. It first opens a share invitation for the event,
 * attaching a snapshot image of the row's view, and then reports the invite to the adapter's
 * listener with the event, source and position.
 */
package app.soltavia.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.discover.ItemModel;
import app.share.ShareHelper;
import app.util.AppUtils;
import com.alsabex.selfcare.tw.R;

public final class InviteClickListener implements View.OnClickListener {
    public final EventAdapter adapter;
    public final RecyclerView.ViewHolder eventHolder;
    public final ItemModel event;
    public final int position;

    public InviteClickListener(RecyclerView.ViewHolder viewHolder, ItemModel itemModel, EventAdapter eventAdapter, int position) {
        this.eventHolder = viewHolder;
        this.event = itemModel;
        this.adapter = eventAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.eventHolder;
        ItemModel itemModel = this.event;
        EventAdapter eventAdapter = this.adapter;
        int i = this.position;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "$eventHolder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemModel, "$event");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventAdapter, "this$0");
        // The holder must be an EventAdapter.EventViewHolder or the casts throw
        // ClassCastException. Its view's context is cast to Activity and supplies the invite text,
        // and the same view is saved as an image whose Uri is passed along with the event's title,
        // subtitle, share link and image URL.
        share.ChuckerIntents.invite((Activity) ((EventAdapter.EventViewHolder) viewHolder).view.getContext(), ((EventAdapter.EventViewHolder) viewHolder).view.getContext().getString(R.string.invite_text), itemModel.title, itemModel.subtitle, itemModel.shareLink, itemModel.imageUrl, AppUtils.saveViewAsImageUri(((EventAdapter.EventViewHolder) viewHolder).view.getContext(), ((EventAdapter.EventViewHolder) viewHolder).view));
        // The listener is told only after the share call returns, so an exception while sharing
        // skips this report.
        eventAdapter.listener.onInviteClick(itemModel, eventAdapter.getSource(), i);
    }
}
