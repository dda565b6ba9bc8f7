package app.soltavia.views;

import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventSeatFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventSeatOfferView;

/**
 * A quantity picked while seats are offered: applied to the offer view once the offered seats are
 * given back, dropped when the user cancels or the release fails.
 */
public final class QuantitySegues implements SelectEventSeatFragment.SeatOfferCallback {
    public final EventSeatOfferView offerView;
    public final int quantity;

    public QuantitySegues(EventSeatOfferView offerView, int quantity) {
        this.offerView = offerView;
        this.quantity = quantity;
    }

    @Override
    public void onSuccess() {
        offerView.applyQuantity(quantity);
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onCancel() {
    }
}
