/*
 * Keeps the enabled state of the order details confirm button equal to the checked state of the
 * toggle.
 */
package app.listeners5;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.alsabex.selfcare.v2.insurance.view.OrderDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleEnabledListener implements CompoundButton.OnCheckedChangeListener {

    public final OrderDetailsFragment fragment;

    public ToggleEnabledListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        OrderDetailsFragment.Companion companion = OrderDetailsFragment.Companion;
        Intrinsics.checkNotNullParameter(orderDetailsFragment, "this$0");
        // The button is read from the fragment on each change rather than cached, and a null
        // button turns the change into a no-op.
        TextView textView = orderDetailsFragment.confirmButton;
        if (textView != null) {
            textView.setEnabled(isChecked);
        }
    }
}
