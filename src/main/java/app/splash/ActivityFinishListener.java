/*
 * Dialog button handler that finishes the activity passed to its constructor. onClick ignores both
 * the dialog and the button index, so every button bound to it closes that activity.
 */
package app.splash;

import android.app.Activity;
import android.content.DialogInterface;

import com.alsabex.selfcare.ui.activity.BarCodeCaptureActivity;

public final class ActivityFinishListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public ActivityFinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        int i = BarCodeCaptureActivity.DEFAULT_VALUE;
        activity.finish();
    }
}
