/*
 * Sends a view click to one of two captured actions chosen by the type code. Type 0 handles an
 * addon switch: it records a subscribe or unsubscribe event, then asks the presenter to toggle the
 * addon with an AddonToggleUpdate to run afterwards. Any other type forwards a feed button card's
 * action to an action tracker. The three Object fields hold different things per type and are cast
 * on each click, so callers must pass them in the order each branch expects.
 */
package addons;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.alsabex.api.model.account.EffectType;
import com.alsabex.api.model.account.GeneralAddonModel;
import com.alsabex.api.model.account.PaymentType;
import com.alsabex.instrumentation.ViewIdentifierType;

import app.analytics.actions.ActionTracker;
import addonitems.AddonUiModel;
import kotlin.jvm.internal.Intrinsics;
import app.feed.cards.ButtonCard;
import app.analytics.vas.VasTracker;

// Click listener shared by unrelated call sites; the type picks which captured action runs.
public final class AddonToggleListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 runs the switch branch, and every other value runs the
     * tracking branch.
     */
    public final int type;

    public final Object first;

    public final Object second;

    public final Object third;

    public AddonToggleListener(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CompoundButton toggle = (SwitchCompat) this.first;
                // Must be an AddonsDashboardPresenter; a plain AddonsPresenter fails this cast.
                AddonsPresenter addonsPresenter = (AddonsDashboardPresenter) this.second;
                AddonUiModel addonUiModel = (AddonUiModel) this.third;
                Intrinsics.checkNotNullParameter(addonsPresenter, "this$0");
                Intrinsics.checkNotNullParameter(addonUiModel, "$item");
                // A checked switch is recorded as an unsubscribe and an unchecked one as a
                // subscribe.
                if (toggle.isChecked()) {
                    VasTracker vasTracker = addonsPresenter.analytics.getVasTracker();
                    String addonId = addonUiModel.id;
                    String name = ViewIdentifierType.addon.name();
                    String title = addonUiModel.title;
                    vasTracker.trackAddonUnsubscribe(addonId, name, title);
                } else {
                    VasTracker vasTracker = addonsPresenter.analytics.getVasTracker();
                    String addonId = addonUiModel.id;
                    String name = ViewIdentifierType.addon.name();
                    String title = addonUiModel.title;
                    vasTracker.trackAddonSubscribe(addonId, name, title);
                }
                // Builds the request model from the UI item's id, name, description, price,
                // validity, image URL and category; every other field gets a fixed value, such as
                // postponed payment and immediate effect types.
                GeneralAddonModel generalAddonModel = new GeneralAddonModel(addonUiModel.id, addonUiModel.name, addonUiModel.description, addonUiModel.price, addonUiModel.validity, addonUiModel.imageUrl, null, PaymentType.postponed, 0, true, false, "", null, EffectType.immediate, EffectType.immediate, null, null, false, false, null, false, false, 0.0d, false, false, "", "", "", "", addonUiModel.category, "", false);
                // Passes the item's current enabled flag, and packs toggle, item and presenter
                // into a type-0 AddonToggleUpdate so the switch and the item can be flipped
                // afterwards.
                addonsPresenter.toggleAddon(generalAddonModel, addonUiModel.enabled, false, false, new AddonToggleUpdate(toggle, addonUiModel, addonsPresenter, 0));
                return;
            default:
                ActionTracker actionTracker = (ActionTracker) this.first;
                ButtonCard feedCard = (ButtonCard) this.second;
                Bundle bundle = (Bundle) this.third;
                // A null tracker is skipped, but the card and bundle are used as given.
                if (actionTracker != null) {
                    actionTracker.track(feedCard.getAction(), bundle);
                    return;
                }
                return;
        }
    }
}
