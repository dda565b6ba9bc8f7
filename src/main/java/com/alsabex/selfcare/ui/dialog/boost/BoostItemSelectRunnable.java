/*
 * Handles a tap on a boost row. It posts a BoostPurchaseRunnable for the tapped add-on on the list
 * dialog's handler, to run 400 ms later, and finishes that dialog.
 */
package com.alsabex.selfcare.ui.dialog.boost;

import com.alsabex.api.model.account.BoostAddonModel;

public class BoostItemSelectRunnable implements Runnable {
    public final BoostAddonItemView item;

    public BoostItemSelectRunnable(BoostAddonItemView item) {
        this.item = item;
    }

    @Override
    public void run() {
        BoostPurchaseDialog.BoostSelectionListener listener = item.listener;
        if (listener != null) {
            BoostAddonModel addon = item.model;
            // Any listener other than a SelectionHandler makes this cast throw.
            BoostPurchaseDialog.SelectionHandler handler = (BoostPurchaseDialog.SelectionHandler) listener;
            // closes the list and opens the purchase dialog after a short delay
            handler.owner.handler.postDelayed(new BoostPurchaseRunnable(handler, addon), 400L);
            handler.owner.finish();
        }
    }
}
