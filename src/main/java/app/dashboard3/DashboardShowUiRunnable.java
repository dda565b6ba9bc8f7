/*
 * Runs the deferred first-load work that DashboardDataReceivedRunnable posts: it checks location
 * permission and refreshes the account through the billing repositories.
 */
package app.dashboard3;

import android.app.Activity;

import com.alsabex.selfcare.v2.dashboard.DashboardFragment;

import rx.DisposableUtils;

public final class DashboardShowUiRunnable implements Runnable {

    public final Activity context;
    public final DashboardFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        // Skipped when the activity is finishing or the fragment is no longer added.
        if (!context.isFinishing() && fragment.isAdded()) {
            fragment.checkLocationPermission(context);
            // The refresh subscription joins compositeDisposable so it is disposed along with the
            // fragment's other subscriptions.
            DisposableUtils.add(fragment.compositeDisposable,
                    fragment.getBillingState().repositories().account().refresh());
        }
    }

    public DashboardShowUiRunnable(Activity context, DashboardFragment fragment, boolean firstLoad) {
        this.context = context;
        this.fragment = fragment;
    }
}
