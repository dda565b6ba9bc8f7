/*
 * Handles a tap on the roaming card's boost button. A restricted account gets the restricted
 * dialog. Otherwise, when a boost is available, the tap is logged and the button's deep link is
 * opened through the card's fragment factory. The button view, availability flag, card and card
 * model are all fixed at construction, so the flag reflects the state when the listener was built,
 * not at tap time.
 */
package app.dashboard7;

import android.view.View;
import android.widget.TextView;

import app.deeplink.DeepLinkCallback;
import app.instrumentation.Instrumentation;
import app.map.FragmentFactory;
import app.util2.DashboardUtils;

import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dashboard.base.data.CardAction;
import com.alsabex.selfcare.ui.dashboard.other.OtherRoamingCardViewGraphApi;
import com.alsabex.selfcare.ui.dialog.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

import dashboard.roaming.BuyRoamingPack;

public final class RoamingBoostClickListener implements View.OnClickListener {
    public final TextView textView;
    public final boolean isBoostAvailable;
    public final OtherRoamingCardViewGraphApi cardView;
    public final BuyRoamingPack cardModel;

    public RoamingBoostClickListener(TextView textView, boolean isBoostAvailable, OtherRoamingCardViewGraphApi cardView, BuyRoamingPack cardModel) {
        this.textView = textView;
        this.isBoostAvailable = isBoostAvailable;
        this.cardView = cardView;
        this.cardModel = cardModel;
    }

    @Override
    public final void onClick(View it) {
        TextView textView = this.textView;
        boolean isBoostAvailable = this.isBoostAvailable;
        OtherRoamingCardViewGraphApi cardView = this.cardView;
        BuyRoamingPack cardModel = this.cardModel;
        Intrinsics.checkNotNullParameter(textView, "$this_apply");
        Intrinsics.checkNotNullParameter(cardView, "this$0");
        Intrinsics.checkNotNullParameter(cardModel, "$this_apply$1");
        // The restriction check comes first, so a restricted user sees the dialog even when a
        // boost is available; with no restriction and no boost the tap does nothing.
        if (DialogHelper.isRestricted()) {
            DialogHelper.showRestrictedDialog(textView.getContext());
        } else if (isBoostAvailable) {
            Instrumentation.trackResourceAndFlush(R.string.roaming_dashboard_buy_boost, ViewIdentifierType.uuid, UserAction.click, null, DashboardUtils.singletonListOf(R.string.dashboard_uuid), null);
            FragmentFactory fragmentFactory = cardView.fragmentFactory;
            CardAction.DeepLinkInfo link = cardModel.getButton().getAction().getDeepLinkInfo();
            // When the action has no deep link info, null is passed as the link and handleDeeplink
            // decides what happens.
            fragmentFactory.handleDeeplink(link != null ? link.getLink() : null, "", null);
        }
    }
}
