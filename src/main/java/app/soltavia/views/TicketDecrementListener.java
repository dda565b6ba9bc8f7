package app.soltavia.views;

import android.view.View;
import android.widget.TextView;

import app.eventbooking.TicketType;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventTicketTypesView;

import java.util.List;

/**
 * Mirror of TicketIncrementListener. quantities holds indices into quantityArray, and an absent
 * price counts as index 0.
 */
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
        Integer num = eventTicketTypesView.quantities.get(ticketPrice);
        int intValue = num != null ? num.intValue() : 0;
        int i2 = intValue + -1;
        // Stepping below the first entry wraps around to the last one
        if (i2 < 0) {
            i2 = list.size() - 1;
        }
        // This is the amount the total falls by. When the index wraps it is negative: with
        // ["0","1","2"] at index 0 the step goes to 2, so the total rises by 2.
        int intValue2 = Integer.parseInt((String) list.get(intValue)) - Integer.parseInt((String) list.get(i2));
        // Equals the absolute new total, e.g. total 5 and step 1 give |1 - 5| = 4. A move is
        // refused only when that exceeds maxTotal.
        if (Math.abs(intValue2 - eventTicketTypesView.selectedTotal) <= eventTicketTypesView.maxTotal) {
            // Text, index and total change together. A refused step leaves all three as they were.
            eventTicketTypesView.selectedTotal -= intValue2;
            textView.setText((CharSequence) list.get(i2));
            eventTicketTypesView.quantities.put(ticketPrice, Integer.valueOf(i2));
            EventTicketTypesView.Listener listener = eventTicketTypesView.listener;
            if (listener != null) {
                listener.onQuantitiesChanged(eventTicketTypesView.quantities);
                return;
            }
            return;
        }
        eventTicketTypesView.showMaxReached();
    }
}
