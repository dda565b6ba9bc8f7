package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.SubscriptionBinding;

/**
 * The name DataBinderMapperImpl builds intl_settings_roaming_card under; SubscriptionBinding does the work.
 */
public class IntlSettingsRoamingCardBinding extends SubscriptionBinding {
    public IntlSettingsRoamingCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
