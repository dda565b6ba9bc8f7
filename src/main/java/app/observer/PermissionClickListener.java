/*
 * Handles a dialog button press with one of two outcomes, picked by the tag given at construction.
 * Tag 0 asks the host movies fragment for fine and coarse location permissions. Any other tag
 * closes the host activity.
 */
package app.observer;

import android.app.Activity;
import android.content.DialogInterface;

import com.alsabex.selfcare.discover.movies.MoviesDiscoverFragment;
import com.alsabex.selfcare.ui.activity.SplashAnimationActivity;

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final int kind; // 0=MoviesDiscover, otherwise SplashAnimation

    public final Object host;

    /**
     * host is typed as Object because the two branches expect different types: a movies fragment
     * for tag 0 and an Activity otherwise. A wrong pairing throws ClassCastException at click
     * time, not here.
     */
    public PermissionClickListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: { // MoviesDiscover
                MoviesDiscoverFragment fragment = (MoviesDiscoverFragment) this.host;
                int DEFAULT_POSITION = MoviesDiscoverFragment.DEFAULT_POSITION;
                // Request code 1002 comes back to the fragment's onRequestPermissionsResult, and
                // that handler must match this same value to react to the user's answer.
                fragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1002);
                break;
            }
            default: { // SplashAnimation
                Activity context = (Activity) this.host;
                int DEFAULT_FLAG = SplashAnimationActivity.DEFAULT_FLAG;
                // finish closes the whole host activity, not just the dialog.
                context.finish();
                break;
            }
        }
    }
}
