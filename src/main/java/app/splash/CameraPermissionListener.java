/*
 * Dialog button handler for the camera permission prompt of the barcode capture screen. If no
 * rationale should be shown, the activity is finished; otherwise the camera permission is
 * requested again with the screen's cameraPermissionRequestCode.
 */
package app.splash;

import android.app.Activity;
import android.content.DialogInterface;

import com.alsabex.selfcare.ui.activity.BarCodeCaptureActivity;

import androidx.core.app.ActivityCompat;

public final class CameraPermissionListener implements DialogInterface.OnClickListener {

    public final BarCodeCaptureActivity barCodeActivity;
    public final Activity activity;

    public CameraPermissionListener(BarCodeCaptureActivity barCodeActivity, Activity activity) {
        this.barCodeActivity = barCodeActivity;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BarCodeCaptureActivity barCodeActivity = this.barCodeActivity;
        Activity activity = this.activity;
        int i = BarCodeCaptureActivity.DEFAULT_VALUE;
        // shouldShowRequestPermissionRationale returns false when the user has never been asked
        // and when they chose not to be asked again, so in both cases this path closes the screen
        // instead of prompting.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(barCodeActivity, "android.permission.CAMERA")) {
            activity.finish();
            return;
        }
        String[] strArr = {"android.permission.CAMERA"};
        ActivityCompat.requestPermissions(activity, strArr, barCodeActivity.cameraPermissionRequestCode);
    }
}
