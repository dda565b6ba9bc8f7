/*
 * Exposes seven views of the roaming card under names that differ from the constructor parameters,
 * so callers use title, price, toggle and the rest while the subclass passes views in layout
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The roaming card (intl_settings_roaming_card): its texts, the toggle row and the list row. SubscriptionBinding passes the views in this constructor order.
 */
public abstract class SubscriptionBaseBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView subtitle;
    public final TextView price;
    public final TextView description;
    public final ConstraintLayout container;
    public final SwitchCompat toggle;
    public final ConstraintLayout contentLayout;

    /**
     * Of the nine views, actionContainer and navArrow are not stored; the rest are renamed, for
     * example roamingStatus becomes price, processingText becomes description, buttonLayout
     * becomes container and listLayout becomes contentLayout.
     */
    protected SubscriptionBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout actionContainer, ConstraintLayout buttonLayout, ConstraintLayout listLayout, ImageView navArrow, TextView processingText, SwitchCompat subscribeButton, TextView subtitleText, TextView titleText, TextView roamingStatus) {
        super(bindingComponent, root, localFieldCount);
        this.title = titleText;
        this.subtitle = subtitleText;
        this.price = roamingStatus;
        this.description = processingText;
        this.container = buttonLayout;
        this.toggle = subscribeButton;
        this.contentLayout = listLayout;
    }
}
