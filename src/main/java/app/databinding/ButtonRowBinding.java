/*
 * Holds references to a row's layout, content area, title, action button and amount text as public
 * final fields. Each field is set once in the constructor and never reassigned. The class is
 * abstract, so a concrete subclass supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding extends ViewDataBinding {
    public final RelativeLayout rowLayout;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final Button actionButton;
    public final TextView amountText;

    public static final int defaultId = 0;
    /**
     * The binding component, root and observed-field count go straight to ViewDataBinding, which
     * keeps the root. Only the views stored below are reachable through this binding.
     */
    public ButtonRowBinding(Object bindingComponent, View root, int localFieldCount
    , ImageView iconView, TextView amountText, RelativeLayout rowLayout, ConstraintLayout contentLayout,
                               TextView titleText, Button actionButton,TextView tv) {
        super(bindingComponent, root, localFieldCount);
        this.rowLayout =rowLayout;
        this.contentLayout =contentLayout;
        this.titleText = titleText;
        this.actionButton =actionButton;
        this.amountText =tv;
    }
}
