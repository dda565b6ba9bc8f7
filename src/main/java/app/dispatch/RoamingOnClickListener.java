/*
 * Click handler that gives runOrRequestConfirmation its enabled flag and an action that opens the
 * roaming settings list screen, with the dialog as the launching context.
 */
package app.dispatch;

import android.view.View;

import com.alsabex.selfcare.ui.dialog.UpdateRoamingSettingsDialog;

public final class RoamingOnClickListener implements View.OnClickListener {
    public final UpdateRoamingSettingsDialog dialog;
    public final boolean enabled;

    @Override
    public final void onClick(View view) {
        UpdateRoamingSettingsDialog dialog = this.dialog;
        boolean enabled = this.enabled;
        int index = UpdateRoamingSettingsDialog.DEFAULT_INDEX;
        // The lambda only builds and starts the Intent when the dialog invokes it; nothing is
        // launched until then.
        dialog.runOrRequestConfirmation(enabled, () -> dialog.startActivity(new android.content.Intent(dialog, com.alsabex.selfcare.ui.activity.RoamingSettingsListActivity.class)));
    }

    public RoamingOnClickListener(UpdateRoamingSettingsDialog updateRoamingSettingsDialog, boolean enabled) {
        this.dialog = updateRoamingSettingsDialog;
        this.enabled = enabled;
    }
}
