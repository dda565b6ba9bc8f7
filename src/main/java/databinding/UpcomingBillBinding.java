/*
 * Keeps the title, amount and info icon as final fields that a subclass constructor sets once. The
 * class binds no data itself.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_up_coming_bills that its holder fills.
 */
public abstract class UpcomingBillBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView amount;
    public final ImageView infoIcon;

    protected UpcomingBillBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView amount, ImageView infoIcon) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.amount = amount;
        this.infoIcon = infoIcon;
    }
}
