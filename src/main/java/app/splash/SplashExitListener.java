/*
 * Dialog button handler that finishes the activity passed to its constructor. It ignores the
 * dialog and the pressed button, so every button bound to it closes that activity.
 */
package app.splash;

import android.app.Activity;
import android.content.DialogInterface;

import com.alsabex.selfcare.ui.activity.SplashAnimationActivity;

public final class SplashExitListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public SplashExitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        int i = SplashAnimationActivity.DEFAULT_FLAG;
        activity.finish();
    }
}
