/*
 * Click handler that shows a two-button confirmation built from string resources when the dialog
 * has a rewards action, before that action runs.
 */
package com.alsabex.selfcare.ui.dialog.action;

import android.view.View;

import com.alsabex.selfcare.tw.R;

import app.dashboard5.ErrorDialogs;
import app.dialog.DismissDialogTask;

public class PreBrowserClickListener implements View.OnClickListener {
    public final CommonActionDialog dialog;

    public PreBrowserClickListener(CommonActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        CommonActionDialog host = dialog;
        if (host.config.rewardsAction != null) {
            // The positive button runs DialogActionRunnable on the host and the negative one runs
            // DismissDialogTask. Without a rewards action, the click shows nothing.
            ErrorDialogs.createDialogWithButtons(
                    host,
                    host.getString(R.string.promo_purchase_dialog_pre_browser_dialog_title),
                    host.getString(R.string.promo_purchase_dialog_pre_browser_dialog_message),
                    new DialogActionRunnable(host),
                    new DismissDialogTask(host),
                    host.getString(R.string.promo_purchase_dialog_pre_browser_dialog_button_positive),
                    host.getString(R.string.promo_purchase_dialog_pre_browser_dialog_button_negative)
            ).show();
        }
    }
}
