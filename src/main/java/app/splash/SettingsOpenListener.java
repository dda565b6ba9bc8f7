/*
 * Dialog button handler that opens the system app-details settings screen for this app. It is
 * launched from the splash activity, so the result returns there under readPhoneStateRequestCode.
 */
package app.splash;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alsabex.selfcare.ui.activity.SplashAnimationActivity;

public final class SettingsOpenListener implements DialogInterface.OnClickListener {

    public final Activity activity;
    public final SplashAnimationActivity splashActivity;

    public SettingsOpenListener(Activity activity, SplashAnimationActivity splashActivity) {
        this.activity = activity;
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        SplashAnimationActivity splashActivity = this.splashActivity;
        int i = SplashAnimationActivity.DEFAULT_FLAG;
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uri.fromParts builds a package-scheme URI from the activity's package name, and the
        // settings screen uses it to decide which app's details to show.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        splashActivity.startActivityForResult(intent, splashActivity.readPhoneStateRequestCode);
    }
}
