/*
 * Forwards the window's dismiss event, whatever caused it (close button, link tap or failed load),
 * to the owner's optional dismiss callback.
 */
package app.dispatch;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final FullImageDialog holder;

    public DialogDismissListener(FullImageDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        FullImageDialog.DismissCallback dismissCallback = holder.dismissCallback;
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
    }
}
