/*
 * Handles the response of a call as an RxJava consumer for the seat selection fragment. A Retrofit
 * response with a 2xx status refreshes the seat offer view and reports success; any other status
 * dismisses the given dialog and reports failure. The dialog and the callback may each be null.
 */
package app.eventlisteners;

import android.content.DialogInterface;

import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventSeatFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventSeatOfferView;

import retrofit2.Response;

import io.reactivex.functions.Consumer;

public final class ResponseConsumer implements Consumer {
    public final DialogInterface dialog;
    public final SelectEventSeatFragment fragment;
    public final SelectEventSeatFragment.ReservationCallback callback;

    public ResponseConsumer(SelectEventSeatFragment selectEventSeatFragment, SelectEventSeatFragment.ReservationCallback reservationCallback, DialogInterface dialogInterface) {
        this.fragment = selectEventSeatFragment;
        this.callback = reservationCallback;
        this.dialog = dialogInterface;
    }

    @Override
    public final void accept(Object event) {
        SelectEventSeatFragment selectEventSeatFragment = this.fragment;
        SelectEventSeatFragment.ReservationCallback reservationCallback = this.callback;
        DialogInterface dialogInterface = this.dialog;
        Response response = (Response) event;
        // On success the dialog is left open; only the failure path below dismisses it.
        if (response.isSuccessful()) {
            EventSeatOfferView eventSeatOfferView = selectEventSeatFragment.seatOfferView;
            eventSeatOfferView.refresh();
            if (reservationCallback != null) {
                reservationCallback.onSuccess();
                return;
            }
            return;
        }
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        if (reservationCallback != null) {
            reservationCallback.onFailure();
        }
    }
}
