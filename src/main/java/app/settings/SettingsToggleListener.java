/*
 * Relays a switch's new checked state to the SettingsController's settingsListener under the key
 * fixed at construction, so each setting key gets its own listener.
 */
package app.settings;

import android.widget.CompoundButton;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final String key;
    public final SettingsController owner;

    public SettingsToggleListener(SettingsController settingsController, String key) {
        this.owner = settingsController;
        this.key = key;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsController owner = this.owner;
        String key = this.key;
        // A null controller or key throws here, so no change is ever reported without a key.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "$it");
        owner.settingsListener.onSettingChanged(key, isChecked);
    }
}
