/*
 * Handles the confirm button of the seat-offer dialog. It reads the product id and the seats
 * chosen in the offer view from the fragment, asks the view model to offer them, and subscribes so
 * that ResponseConsumer gets the result and ErrorConsumer gets any failure. Both consumers receive
 * the fragment, the dialog and the callback; this listener does not dismiss the dialog itself.
 */
package app.eventlisteners;

import android.content.DialogInterface;

import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventSeatFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventSeatOfferView;
import com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel.SelectEventSeatViewModel;

public final class SeatOfferConfirmListener implements DialogInterface.OnClickListener {
    public final SelectEventSeatFragment fragment;
    public final SelectEventSeatFragment.SeatOfferCallback listener;

    public SeatOfferConfirmListener(SelectEventSeatFragment selectEventSeatFragment, SelectEventSeatFragment.SeatOfferCallback callback) {
        this.fragment = selectEventSeatFragment;
        this.listener = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        SelectEventSeatFragment selectEventSeatFragment = this.fragment;
        SelectEventSeatFragment.SeatOfferCallback callback = this.listener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectEventSeatFragment, "this$0");
        SelectEventSeatViewModel viewModel = selectEventSeatFragment.getViewModel();
        String str = selectEventSeatFragment.productId;
        // productId and seatOfferView must both be set on the fragment before confirming. A
        // missing one throws an uninitialized-property exception, and no request is sent.
        if (str != null) {
            EventSeatOfferView eventSeatOfferView = selectEventSeatFragment.seatOfferView;
            if (eventSeatOfferView != null) {
                viewModel.offerSeats(str, eventSeatOfferView.getSeatsOffered()).subscribe(new ResponseConsumer(selectEventSeatFragment, callback, dialogInterface), new ErrorConsumer(selectEventSeatFragment, dialogInterface, callback));
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("seatOfferView");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("productId");
            throw null;
        }
    }
}
