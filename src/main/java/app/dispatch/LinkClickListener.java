/*
 * Tap handler on the image dialog's whole layout that either forwards the stored link or just
 * closes the dialog.
 */
package app.dispatch;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import logging.AppLog;

public class LinkClickListener implements View.OnClickListener {
    public final FullImageDialog holder;

    public LinkClickListener(FullImageDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int kind = FullImageDialog.DEFAULT_KIND;
        AppLog.tag("be.h").log(new StringBuilder("Link path is: ").append(holder.linkPath).toString());
        // A link needs both linkPath and imageUrl to be non-empty. If linkListener is then
        // missing, the tap does nothing, not even dismiss. Otherwise the dialog is dismissed
        // first, and then the callback receives the path and subtitle.
        if (!TextUtils.isEmpty(holder.linkPath)) {
            if (!TextUtils.isEmpty(holder.imageUrl)) {
                if (holder.linkListener != null) {
                    Dialog dialog = holder.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    FullImageDialog fullImageDialog = holder;
                    fullImageDialog.linkListener.onLinkSelected(fullImageDialog.linkPath, fullImageDialog.linkSubtitle);
                    return;
                }
                return;
            }
        }
        // Reached when either linkPath or imageUrl is empty: the tap only dismisses.
        Dialog dialog2 = holder.dialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
    }
}
