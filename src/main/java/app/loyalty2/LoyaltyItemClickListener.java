/*
 * Click handler for a loyalty badge. It treats the stored component as a LoyaltyProgress and
 * passes that component's data, with the holder's current adapter position, to the adapter's
 * onWidgetClick callback. It then calls trackChallengeIcon on the adapter's instrumentation with
 * the data's title.
 */
package app.loyalty2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.noncircles.ui.velrivel.model.component.LoyaltyProgress;

import quilt.QuiltComponent;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyItemClickListener implements View.OnClickListener {
    public final LoyaltyAdapter loyaltyAdapter;
    public final QuiltComponent quiltComponent;
    public final LoyaltyAdapter.BadgeViewHolder badgeViewHolder;

    public LoyaltyItemClickListener(LoyaltyAdapter loyaltyAdapter, QuiltComponent quiltComponent, LoyaltyAdapter.BadgeViewHolder badgeViewHolder) {
        this.loyaltyAdapter = loyaltyAdapter;
        this.quiltComponent = quiltComponent;
        this.badgeViewHolder = badgeViewHolder;
    }

    @Override
    public final void onClick(View view) {
        LoyaltyAdapter loyaltyAdapter = this.loyaltyAdapter;
        QuiltComponent quiltComponent = this.quiltComponent;
        RecyclerView.ViewHolder badgeViewHolder = this.badgeViewHolder;
        Intrinsics.checkNotNullParameter(loyaltyAdapter, "this$0");
        Intrinsics.checkNotNullParameter(quiltComponent, "$component");
        Intrinsics.checkNotNullParameter(badgeViewHolder, "this$1");
        // The position is read at click time, so it reflects any moves since binding;
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a holder that is no longer
        // bound. The cast throws ClassCastException unless the component really is a
        // LoyaltyProgress.
        loyaltyAdapter.onWidgetClick.invoke(((LoyaltyProgress) quiltComponent).getData(), Integer.valueOf(badgeViewHolder.getAdapterPosition()));
        // Runs after the callback, so the tracking call still happens once the callback returns
        // normally; if the callback throws, nothing is tracked.
        loyaltyAdapter.instrumentation.trackChallengeIcon(((LoyaltyProgress) quiltComponent).getData().getTitle());
    }
}
