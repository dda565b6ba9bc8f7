/*
 * Keeps typed references for one bills email row: the address text, its description and an action
 * button, all final and set by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of intl_bills_email_item that its holder fills.
 */
public abstract class EmailBinding extends ViewDataBinding {
    public final TextView email;
    public final TextView description;
    /**
     * Only stored here; this class attaches no click listener to it.
     */
    public final Button action;

    protected EmailBinding(Object bindingComponent, View root, int localFieldCount, TextView email, TextView description, Button action) {
        super(bindingComponent, root, localFieldCount);
        this.email = email;
        this.description = description;
        this.action = action;
    }
}
