/*
 * Second click handler for a loyalty badge, identical to the icon handler except in its tracking
 * call. It sends the LoyaltyProgress data and the holder's current adapter position to the
 * adapter's onWidgetClick callback, then calls trackChallengeTitle with the data's title.
 */
package app.loyalty2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.noncircles.ui.velrivel.model.component.LoyaltyProgress;

import quilt.QuiltComponent;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyItemSecondaryClickListener implements View.OnClickListener {
    public final LoyaltyAdapter loyaltyAdapter;
    public final QuiltComponent quiltComponent;
    public final LoyaltyAdapter.BadgeViewHolder badgeViewHolder;

    public LoyaltyItemSecondaryClickListener(LoyaltyAdapter loyaltyAdapter, QuiltComponent quiltComponent, LoyaltyAdapter.BadgeViewHolder badgeViewHolder) {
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
        // The position comes from getAdapterPosition at click time and is NO_POSITION (-1) if the
        // holder is unbound. A component of any other type fails the cast with ClassCastException.
        loyaltyAdapter.onWidgetClick.invoke(((LoyaltyProgress) quiltComponent).getData(), Integer.valueOf(badgeViewHolder.getAdapterPosition()));
        // Tracking runs only after the callback returns normally.
        loyaltyAdapter.instrumentation.trackChallengeTitle(((LoyaltyProgress) quiltComponent).getData().getTitle());
    }
}
