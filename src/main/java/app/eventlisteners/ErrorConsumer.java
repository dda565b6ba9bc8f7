/*
 * Handles a failed call as an RxJava error consumer for the seat selection fragment. The event is
 * cast to Throwable and mapped to a service exception, whose message and title are shown in the
 * fragment's error dialog; then the given dialog is dismissed and the callback is told of the
 * failure.
 */
package app.eventlisteners;

import android.content.Context;
import android.content.DialogInterface;

import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventSeatFragment;

import errors.ErrorMapper;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final DialogInterface dialog;
    public final SelectEventSeatFragment fragment;
    public final SelectEventSeatFragment.ReservationCallback callback;

    public ErrorConsumer(SelectEventSeatFragment selectEventSeatFragment, DialogInterface dialogInterface, SelectEventSeatFragment.ReservationCallback reservationCallback) {
        this.fragment = selectEventSeatFragment;
        this.dialog = dialogInterface;
        this.callback = reservationCallback;
    }

    @Override
    public final void accept(Object event) {
        SelectEventSeatFragment fragment = this.fragment;
        DialogInterface dialog = this.dialog;
        SelectEventSeatFragment.ReservationCallback callback = this.callback;
        Throwable error = (Throwable) event;
        Context context = fragment.getContext();
        // The error dialog needs a context, so it is skipped when the fragment has none; dismissal
        // and onFailure still run, and a null dialog or callback is simply skipped.
        if (context != null) {
            GeneralServiceException serviceException = ErrorMapper.map(error, context);
            fragment.showErrorDialog(serviceException.getMessage(), serviceException.getTitle());
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (callback != null) {
            callback.onFailure();
        }
    }
}
