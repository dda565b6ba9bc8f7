/*
 * Dialog button handler shared by two screens and chosen by the action code. Code 0 asks the
 * splash activity for the phone-state permission; any other code reports back from the email
 * confirmation fragment to its parent fragment. The target must have the type its code expects, or
 * the cast throws ClassCastException.
 */
package app.splash;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.alsabex.selfcare.ui.activity.SplashAnimationActivity;
import com.alsabex.selfcare.v2.sphere.view.ekyc.SphereEmailConfirmationFragment;

import app.util2.DashboardUtils;

import androidx.core.app.ActivityCompat;

public final class SplashPermissionListener implements DialogInterface.OnClickListener {

    public final int action;
    public final Object target;

    public SplashPermissionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object target = this.target;
        switch (action) {
            case 0:
                SplashAnimationActivity splashAnimationActivity = (SplashAnimationActivity) target;
                int i = SplashAnimationActivity.DEFAULT_FLAG;
                // The permission is requested only when DashboardUtils.isActivityFinished returns
                // false, and the results come back to the activity with request code 0.
                if (!DashboardUtils.isActivityFinished(splashAnimationActivity)) {
                    String[] strArr = {"android.permission.READ_PHONE_STATE"};
                    ActivityCompat.requestPermissions(splashAnimationActivity, strArr, 0);
                    return;
                }
                return;
            default:
                SphereEmailConfirmationFragment sphereEmailConfirmationFragment = (SphereEmailConfirmationFragment) target;
                SphereEmailConfirmationFragment.Companion companion = SphereEmailConfirmationFragment.Companion;
                Fragment parentFragment = sphereEmailConfirmationFragment.getParentFragment();
                if (parentFragment != null) {
                    // The parent receives onActivityResult with the Companion object's hashCode as
                    // the request code, result code 0 and no data. Without a parent fragment,
                    // nothing happens.
                    parentFragment.onActivityResult(SphereEmailConfirmationFragment.Companion.hashCode(), 0, null);
                    return;
                }
                return;
        }
    }
}
