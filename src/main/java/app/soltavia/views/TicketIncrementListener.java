/*
 * Steps one ticket type's quantity up to the next entry of its quantity list, wrapping from the
 * last entry back to the first, and accepts the step only if the view's running total stays within
 * maxTotal. The quantities map holds an index into the list per ticket type, not the count.
 */
package app.soltavia.views;

import android.view.View;
import android.widget.TextView;

import app.eventbooking.TicketType;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventTicketTypesView;

import java.util.List;

public final class TicketIncrementListener implements View.OnClickListener {
    public final List quantityArray;
    public final TicketType ticketPrice;
    public final TextView ticketQty;
    public final EventTicketTypesView ticketTypesView;

    public TicketIncrementListener(EventTicketTypesView eventTicketTypesView, TicketType ticketPrice, List list, TextView textView) {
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
        // A ticket type missing from the map starts at index 0.
        int currentIndex = storedIndex != null ? storedIndex.intValue() : 0;
        // The next index is taken modulo the list size, so the last entry wraps to the first; an
        // empty list makes this throw ArithmeticException. With list 0,1,2, index 1 and total 3,
        // newTotal is 2 - 1 + 3 = 4; at index 2 the wrap gives 0 - 2, lowering the total.
        int newTotal = (Integer.parseInt((String) list.get((currentIndex + 1) % list.size())) - Integer.parseInt((String) list.get(currentIndex))) + eventTicketTypesView.selectedTotal;
        // Only a total within maxTotal is accepted; then total, shown text and stored index are
        // all updated together and the listener receives the whole quantities map.
        if (newTotal <= eventTicketTypesView.maxTotal) {
            eventTicketTypesView.selectedTotal = newTotal;
            textView.setText((CharSequence) list.get((currentIndex + 1) % list.size()));
            eventTicketTypesView.quantities.put(ticketPrice, Integer.valueOf((currentIndex + 1) % list.size()));
            EventTicketTypesView.Listener listener = eventTicketTypesView.listener;
            if (listener != null) {
                listener.onQuantitiesChanged(eventTicketTypesView.quantities);
                return;
            }
            return;
        }
        // A rejected step leaves total, text and index unchanged.
        eventTicketTypesView.showMaxReached();
    }
}
