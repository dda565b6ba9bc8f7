/*
 * An RxJava Action that dismisses the fragment's progress dialog when run. The fragment is read
 * through its BaseDashBoardFragment type to reach the progressDialog field, and nothing happens
 * when no dialog exists.
 */
package app.dashboard3;

import android.app.ProgressDialog;

import com.alsabex.selfcare.dashboard.telco.view.BaseDashBoardFragment;
import com.alsabex.selfcare.v2.dashboard.DashboardFragment;

public final class DashboardDismissProgressRunnable implements io.reactivex.functions.Action {

    public final DashboardFragment fragment;

    @Override // io.reactivex.functions.Action
    public final void run() {
        BaseDashBoardFragment baseFragment = fragment;
        ProgressDialog progressDialog = baseFragment.progressDialog;
        // Null when no progress dialog was ever created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public DashboardDismissProgressRunnable(DashboardFragment fragment) {
        this.fragment = fragment;
    }
}
