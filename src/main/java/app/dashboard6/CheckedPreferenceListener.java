/*
 * Writes a toggle's checked state into the action handler's config under the key fixed at
 * construction.
 */
package app.dashboard6;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedPreferenceListener implements CompoundButton.OnCheckedChangeListener {

    public final QuiltTextOrToggleDelegate holder;

    public final String localDataKey;

    public CheckedPreferenceListener(QuiltTextOrToggleDelegate holder, String localDataKey) {
        this.holder = holder;
        this.localDataKey = localDataKey;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        QuiltTextOrToggleDelegate holder = this.holder;
        String localDataKey = this.localDataKey;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(localDataKey, "$localDataKey");
        // isPressed is false when setChecked is called from code while no press is in progress, so
        // such a change updates the view without writing the config.
        if (compoundButton.isPressed()) {
            holder.getActionHandler().getConfig().putBoolean(localDataKey, isChecked);
        }
    }
}
