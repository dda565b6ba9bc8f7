/*
 * Runnable that, when run, calls finish() on the owner of the given UserPasscodeValidateDialog
 * view holder.
 */
package com.alsabex.selfcare.ui.dialog;

public class PasscodeValidateFinishRunnable implements Runnable {
    public final UserPasscodeValidateDialog.ViewHolder holder;

    public PasscodeValidateFinishRunnable(UserPasscodeValidateDialog.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.owner.finish();
    }
}
