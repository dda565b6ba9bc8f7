/*
 * Relays a checked-state change on a marketing-settings switch to the owning ItemController's
 * settingsListener, keyed by the option's id. Each switch needs its own listener bound to a single
 * option.
 */
package app.settings;

import android.widget.CompoundButton;

import app.roaming.model.MarketingSettings;

public final class SettingsItemToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MarketingSettings.MarketingSettingsItem.MarketingSettingsOption item;
    public final ItemController owner;

    public SettingsItemToggleListener(ItemController itemController, MarketingSettings.MarketingSettingsItem.MarketingSettingsOption marketingSettingsOption) {
        this.owner = itemController;
        this.item = marketingSettingsOption;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ItemController owner = this.owner;
        MarketingSettings.MarketingSettingsItem.MarketingSettingsOption item = this.item;
        // A null controller or option throws before the settings listener is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
        // The new checked state is reported as given, so repeated events with the same value are
        // passed on unchanged.
        owner.settingsListener.onSettingChanged(item.getId(), isChecked);
    }
}
