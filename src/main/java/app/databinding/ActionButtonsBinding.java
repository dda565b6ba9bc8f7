/*
 * Holds the views of a layout with a title, a message and three buttons as public final fields for
 * code that reaches them directly. The abstract class only stores references; a subclass supplies
 * them through the constructor after passing the binding component, root view and local field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Button tertiaryButton;
    @NonNull
    public final TextView messageView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each stored view is assigned after the super call has set up the root. Fields are matched to
     * parameters by name, and the remaining parameters only shape the call.
     */
    public ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button primaryButton, Button secondaryButton, ConstraintLayout tertiaryLayout,
        TextView titleView, Button tertiaryButton, View separatorView, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.tertiaryButton = tertiaryButton;
        this.messageView = messageView;
    }
}
