/*
 * Close-button handler that dismisses the owning image dialog's window, and does nothing if show
 * has not yet created that window.
 */
package app.dispatch;

import android.app.Dialog;
import android.view.View;

public class DialogCloseListener implements View.OnClickListener {
    public final FullImageDialog holder;

    public DialogCloseListener(FullImageDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = holder.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
