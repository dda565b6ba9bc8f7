/*
 * Moves the nearby movies fragment to its movies sub page when any dialog button is clicked. The
 * button index is ignored, and the dialog is not dismissed here.
 */
package app.observer;

import android.content.DialogInterface;

import com.alsabex.selfcare.discover.movies.MoviesNearbyFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NearbyFragmentRefreshListener implements DialogInterface.OnClickListener {
    public final MoviesNearbyFragment fragment;

    public NearbyFragmentRefreshListener(MoviesNearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MoviesNearbyFragment fragment = this.fragment;
        int flag = MoviesNearbyFragment.defaultFlag;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // All of the navigation work is left to the fragment's openMoviesSubPage.
        fragment.openMoviesSubPage();
    }
}
