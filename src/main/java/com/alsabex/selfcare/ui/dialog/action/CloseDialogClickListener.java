/*
 * Click handler that closes its CommonActionDialog through closeDialog().
 */
package com.alsabex.selfcare.ui.dialog.action;

import android.view.View;

public class CloseDialogClickListener implements View.OnClickListener {
    public final CommonActionDialog dialog;

    public CloseDialogClickListener(CommonActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.closeDialog();
    }
}
