/*
 * Stores a pending bill card's title, subtitle and status texts, its info icon, and three buttons
 * ranked primary, secondary and tertiary, all handed in by the concrete binding; there is no
 * inflate or bind method.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a pending bill card (pending_card_bills_layout): texts, info icon and up to three
 * action buttons.
 */
public abstract class PendingBillsBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;
    public final ImageView infoIcon;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;

    /**
     * Arguments are assigned one to one in declaration order, so the three Button parameters must
     * be passed primary, secondary, tertiary.
     */
    protected PendingBillsBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, TextView statusText, ImageView infoIcon, Button primaryButton, Button secondaryButton, Button tertiaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.infoIcon = infoIcon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }
}
