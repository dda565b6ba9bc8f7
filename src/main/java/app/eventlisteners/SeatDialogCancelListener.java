/*
 * Dialog button handler that closes the dialog and then tells the seat-offer callback the user
 * cancelled. Either step is skipped when its object is null.
 */
package app.eventlisteners;

import android.content.DialogInterface;

import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventSeatFragment;

public final class SeatDialogCancelListener implements DialogInterface.OnClickListener {
    public final SelectEventSeatFragment.SeatOfferCallback listener;

    public SeatDialogCancelListener(SelectEventSeatFragment.SeatOfferCallback callback) {
        this.listener = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        SelectEventSeatFragment.SeatOfferCallback callback = this.listener;
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        if (callback != null) {
            callback.onCancel();
        }
    }
}
