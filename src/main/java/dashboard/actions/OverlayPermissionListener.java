/*
 * Dialog click listener that, for any button, opens the system screen for granting the
 * draw-over-other-apps permission to the given package.
 */
package dashboard.actions;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.listeners.CustomizeDataCombiner;
import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

public final class OverlayPermissionListener implements DialogInterface.OnClickListener {
    public final LegacyDashboardActivity activity;
    public final String packageName;

    public OverlayPermissionListener(String packageName, LegacyDashboardActivity legacyDashboardActivity) {
        this.packageName = packageName;
        this.activity = legacyDashboardActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        String packageName2 = this.packageName;
        ComponentActivity componentActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(componentActivity, "this$0");
        // The URI is built from the package: prefix and the package name so the settings screen
        // opens for that app; the result returns to the activity's onActivityResult under request
        // code 713, which that handler must match.
        componentActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", CustomizeDataCombiner.buildUri("package:", packageName2)), 713);
    }
}
