/*
 * Starts the subscription flow for one addon by finding the adapter row whose addon id equals the
 * model's id and handing that addon to the row's click listener. Nothing happens when the fragment
 * has no activity or it is finishing. An addon that is already subscribed gets an error dialog
 * instead of the click.
 */
package com.alsabex.selfcare.ui.fragment;

import android.app.Activity;

import com.alsabex.api.model.account.GeneralAddonModel;
import com.alsabex.selfcare.tw.R;

import addon.AddonListItem;
import app.dashboard5.ErrorDialogs;
import profile.BaseProfileItem;

public class PlusAddonSubscribeTask implements Runnable {
    public final GeneralAddonModel model;
    public final SubPlusAddonListFragment fragment;
    public final SubPlusAddonListFragment.AddonListAdapter adapter;

    public PlusAddonSubscribeTask(SubPlusAddonListFragment fragment,
                           SubPlusAddonListFragment.AddonListAdapter adapter,
                           GeneralAddonModel model) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void run() {

        Activity activity = fragment.getActivity();

        if (activity != null && !activity.isFinishing()) {
            // find the list item showing the same addon
            AddonListItem addonItem = null;
            // Needed because addonItem keeps the last AddonListItem seen even when no id matched,
            // so addonItem alone cannot tell whether there was a match.
            boolean found = false;
            for (int i = 0; i < adapter.getCount(); i++) {
                BaseProfileItem item = adapter.getItemAt(i);
                if (item instanceof AddonListItem) {
                    addonItem = (AddonListItem) item;
                    // The loop stops at the first row with an equal id, so with duplicate ids only
                    // the earliest row is used.
                    if (addonItem.addon.getId().equals(model.getId())) {
                        found = true;
                        break;
                    }
                }
            }

            if (found) {
                // Returning here means the listener never fires for an addon already subscribed;
                // the dialog is built with the row's own context.
                if (addonItem.subscriptionChecker.isSubscribed(addonItem.subscriber, addonItem.addon.getId())) {
                    ErrorDialogs.createDialog(addonItem.context, addonItem.addon.getName(),
                            addonItem.context.getString(R.string.plus_already_subscribed)).show();
                    return;
                }

                AddonListItem.OnAddonClickListener listener = addonItem.clickListener;
                // A matching row without a click listener is found but left as is.
                if (listener != null) {
                    listener.onAddonClick(addonItem.addon);
                }
            }
        }

    }

}
