/*
 * Exposes the title and body text views of a constraint layout screen. The constructor hands the
 * root to ViewDataBinding first, then stores both views as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class  ConstraintTextBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView bodyText;

    public ConstraintTextBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout container, RecyclerView listItems, TextView titleText, TextView bodyText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
}
