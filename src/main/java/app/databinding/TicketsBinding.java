/*
 * Exposes the card and title text of the help tickets item; a concrete subclass passes them in,
 * and root plus field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of intl_help_tickets that its holder fills.
 */
public abstract class TicketsBinding extends ViewDataBinding {
    public final CardView card;
    public final TextView titleText;

    protected TicketsBinding(Object bindingComponent, View root, int localFieldCount, CardView card, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.titleText = titleText;
    }
}
