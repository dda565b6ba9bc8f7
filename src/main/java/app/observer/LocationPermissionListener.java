/*
 * Asks for fine and coarse location permission from the fragment when a dialog button is clicked,
 * with request code 1001. The fragment's permission result callback receives that code.
 */
package app.observer;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.alsabex.selfcare.discover.movies.MoviesNearbyFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionListener implements DialogInterface.OnClickListener {
    public final MoviesNearbyFragment fragment;

    public LocationPermissionListener(MoviesNearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Fragment fragment = this.fragment;
        int flag = MoviesNearbyFragment.defaultFlag;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Both permissions go in one request, so the user answers them together.
        String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        // The request is made through the Fragment, so the result comes back to the fragment and
        // not to its activity.
        fragment.requestPermissions(permissions, 1001);
    }
}
