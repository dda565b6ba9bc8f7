/*
 * Handles the pick of a ticket quantity from the dialog opened by ActionClickListener case 0,
 * turning the chosen string into a number and either applying it to the offer view directly or
 * handing it to the view's listener.
 */
package app.soltavia.views;

import android.content.DialogInterface;

import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventSeatOfferView;

import java.util.List;

public final class QuantityDialogListener implements DialogInterface.OnClickListener {
    public final List availableQty;
    public final EventSeatOfferView offerView;

    public QuantityDialogListener(List list, EventSeatOfferView eventSeatOfferView) {
        this.availableQty = list;
        this.offerView = eventSeatOfferView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        List list = this.availableQty;
        EventSeatOfferView eventSeatOfferView = this.offerView;
        int i2 = EventSeatOfferView.DEFAULT_ID;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$availableQty");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventSeatOfferView, "this$0");
        dialogInterface.dismiss();
        // The picked row index maps back into availableQty; a string that does not parse as an
        // integer falls back to a quantity of 1.
        Integer intOrNull = kotlin.text.StringsKt.toIntOrNull((String) list.get(i));
        QuantitySegues quantitySegues = null;
        int intValue = intOrNull != null ? intOrNull.intValue() : 1;
        // With no offer selected the quantity is applied straight away; otherwise it is wrapped in
        // a QuantitySegues for the listener, and with no listener the choice is dropped.
        if (eventSeatOfferView.selectedOffer == null) {
            eventSeatOfferView.applyQuantity(intValue);
            return;
        }
        EventSeatOfferView.Listener listener = eventSeatOfferView.listener;
        if (listener != null) {
            quantitySegues = new QuantitySegues(eventSeatOfferView, intValue);
        }
        if (listener != null) {
            listener.onQuantitySelected(quantitySegues);
        }
    }
}
