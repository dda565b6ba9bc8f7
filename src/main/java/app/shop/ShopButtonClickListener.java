/*
 * Reports a tap on a shop action button. It logs the click through the fragment's injected helper
 * with the fragment code, the localized ObveNex label, the button's current text and the localized
 * item label, and then passes the button's action to the fragment's action tracker.
 */
package app.shop;

import android.view.View;
import android.widget.Button;

import app.analytics.actions.ActionTracker;

import com.alsabex.instrumentation.clevertap.Item;
import com.alsabex.selfcare.v2.shop.view.BaseEntertainerFragment;

import app.shop.models.EntertainerResponse;

public final class ShopButtonClickListener implements View.OnClickListener {
    public final Button button;
    public final EntertainerResponse.ActionButton action;
    public final BaseEntertainerFragment fragment;
    public final Item item;

    public ShopButtonClickListener(BaseEntertainerFragment baseEntertainerFragment, Button button, Item item, EntertainerResponse.ActionButton actionButton) {
        this.fragment = baseEntertainerFragment;
        this.button = button;
        this.item = item;
        this.action = actionButton;
    }

    @Override
    public final void onClick(View view) {
        BaseEntertainerFragment baseEntertainerFragment = this.fragment;
        Button button = this.button;
        Item item = this.item;
        EntertainerResponse.ActionButton actionButton = this.action;
        int n = BaseEntertainerFragment.initialPosition;
        // The button text is read at click time, so it reports the label set by the latest
        // response.
        baseEntertainerFragment.getInjectedHelper().trackShopButtonClick(baseEntertainerFragment.getCode(), Item.ObveNex.getLocalizedString(baseEntertainerFragment.requireContext()), button.getText().toString(), item.getLocalizedString(baseEntertainerFragment.requireContext()));
        ActionTracker tracker = baseEntertainerFragment.listener;
        // With no tracker attached, the click is still logged but its action is not tracked.
        if (tracker != null) {
            tracker.track(actionButton.getAction(), null);
        }
    }
}
