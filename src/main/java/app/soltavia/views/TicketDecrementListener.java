/*
 * Steps one ticket type's quantity down to the previous entry of its quantity list, wrapping from
 * the first entry to the last, while keeping a running total on the ticket types view. The view's
 * quantities map stores, per ticket type, an index into the list rather than the count itself.
 */
package app.soltavia.views;

import android.view.View;
import android.widget.TextView;

import app.eventbooking.TicketType;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventTicketTypesView;

import java.util.List;

public final class TicketDecrementListener implements View.OnClickListener {
    public final List quantityArray;
    public final TicketType ticketPrice;
    public final TextView ticketQty;
    public final EventTicketTypesView ticketTypesView;

    public TicketDecrementListener(EventTicketTypesView eventTicketTypesView, TicketType ticketPrice, List list, TextView textView) {
        this.ticketTypesView = eventTicketTypesView;
        this.ticketPrice = ticketPrice;
        this.quantityArray = list;
        this.ticketQty = textView;
    }

    @Override
    public final void onClick(View view) {
        EventTicketTypesView eventTicketTypesView = this.ticketTypesView;
        TicketType ticketPrice = this.ticketPrice;
        List list = this.quantityArray;
        TextView textView = this.ticketQty;
        int i = EventTicketTypesView.DEFAULT_ID;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventTicketTypesView, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketPrice, "$ticketPrice");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$quantityArray");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$ticketQty");
        Integer storedIndex = eventTicketTypesView.quantities.get(ticketPrice);
        // A ticket type not yet in the map counts as index 0.
        int currentIndex = storedIndex != null ? storedIndex.intValue() : 0;
        int newIndex = currentIndex + -1;
        // Stepping below the first entry wraps around to the last one
        if (newIndex < 0) {
            // With an empty list the lookups below throw IndexOutOfBoundsException.
            newIndex = list.size() - 1;
        }
        // Decrease is the current entry minus the new one, and entries must parse as integers. For
        // list 0,1,2 at index 1 it is 1 - 0 = 1, while wrapping from index 0 to 2 gives 0 - 2 =
        // -2, so the total then rises by 2.
        int decrease = Integer.parseInt((String) list.get(currentIndex)) - Integer.parseInt((String) list.get(newIndex));
        if (Math.abs(decrease - eventTicketTypesView.selectedTotal) <= eventTicketTypesView.maxTotal) {
            // Subtracting decrease keeps selectedTotal in step with the shown quantities, and the
            // stored index moves together with the text.
            eventTicketTypesView.selectedTotal -= decrease;
            textView.setText((CharSequence) list.get(newIndex));
            eventTicketTypesView.quantities.put(ticketPrice, Integer.valueOf(newIndex));
            EventTicketTypesView.Listener listener = eventTicketTypesView.listener;
            if (listener != null) {
                listener.onQuantitiesChanged(eventTicketTypesView.quantities);
                return;
            }
            return;
        }
        // If the check fails nothing changes and the view shows its max-reached message.
        eventTicketTypesView.showMaxReached();
    }
}
