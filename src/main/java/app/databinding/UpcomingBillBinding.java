/*
 * Abstract data-binding base for the upcoming bill amount layout. A concrete binding passes its
 * title, subtitle, amount, highlight text and info icon views to the protected constructor. The
 * constructor stores them as public final fields once ViewDataBinding has set up the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_up_coming_bill_amount that its holder fills.
 */
public abstract class UpcomingBillBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView subtitle;
    public final TextView amountText;
    public final TextView highlightText;
    public final ImageView infoIcon;

    /**
     * Stores each view as given, with no null check.
     */
    protected UpcomingBillBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView subtitle, TextView amountText, TextView highlightText, ImageView infoIcon) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.amountText = amountText;
        this.highlightText = highlightText;
        this.infoIcon = infoIcon;
    }
}
