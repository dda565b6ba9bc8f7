package com.alsabex.selfcare.ui.fragment;

/**
 * A delayed step of the billing address screen; kind 3 enables its save item again after a save
 * tap was taken.
 */
public final class BillingAddressRunnable implements Runnable {
    public final BillingAddressFragment fragment;
    public final int kind;

    public BillingAddressRunnable(BillingAddressFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3 && fragment.saveMenuItem != null && fragment.isAdded()) {
            fragment.saveMenuItem.setEnabled(true);
        }
    }
}
