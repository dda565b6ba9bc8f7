/*
 * Runnable that, when run, calls finish() on the owner of the given UserDOBValidateDialog view
 * holder.
 */
package com.alsabex.selfcare.ui.dialog;

public class DobValidateFinishRunnable implements Runnable {
    public final UserDOBValidateDialog.ViewHolder dialog;

    public DobValidateFinishRunnable(UserDOBValidateDialog.ViewHolder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.owner.finish();
    }
}
