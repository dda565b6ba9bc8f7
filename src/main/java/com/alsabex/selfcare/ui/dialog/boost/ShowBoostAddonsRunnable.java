package com.alsabex.selfcare.ui.dialog.boost;

import android.view.View;

import com.alsabex.api.model.account.BoostAddonModel;

import java.util.List;

/** Shows the loaded boost add-ons in the dialog's list, or its empty notice when there are none. */
public class ShowBoostAddonsRunnable implements Runnable {
    public final BoostPurchaseDialog dialog;
    public final List<BoostAddonModel> addons;

    public ShowBoostAddonsRunnable(BoostPurchaseDialog dialog, List<BoostAddonModel> addons) {
        this.dialog = dialog;
        this.addons = addons;
    }

    @Override
    public void run() {
        BoostPurchaseDialog.BoostAddonAdapter adapter = dialog.new BoostAddonAdapter(dialog, addons, dialog.selectionListener);
        dialog.binding.listView.setAdapter(adapter);
        dialog.binding.emptyContainer.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
