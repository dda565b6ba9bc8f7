/*
 * Click handler that passes its enabled flag and the dialog's own finish to
 * runOrRequestConfirmation, leaving the dialog to decide when, or whether, finish runs.
 */
package app.dispatch;

import android.view.View;

import com.alsabex.selfcare.ui.dialog.UpdateRoamingSettingsDialog;

public final class RoamingAltClickListener implements View.OnClickListener {
    public final UpdateRoamingSettingsDialog dialog;
    public final boolean enabled;

    @Override
    public final void onClick(View view) {
        UpdateRoamingSettingsDialog dialog = this.dialog;
        boolean enabled = this.enabled;
        int index = UpdateRoamingSettingsDialog.DEFAULT_INDEX;
        // dialog::finish is bound to this listener's dialog instance at click time.
        dialog.runOrRequestConfirmation(enabled, dialog::finish);
    }

    public RoamingAltClickListener(UpdateRoamingSettingsDialog updateRoamingSettingsDialog, boolean enabled) {
        this.dialog = updateRoamingSettingsDialog;
        this.enabled = enabled;
    }
}
