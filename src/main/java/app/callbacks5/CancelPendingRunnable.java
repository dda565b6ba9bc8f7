/*
 * Runnable that starts cancelling a pending port-in request if the fragment's activity is not
 * finished. It shows a progress dialog with the cancelling message and keeps it on the fragment.
 * It then adds the account API's fetchRoaming call for the request id to the fragment's
 * disposables and records a screen event with the switch-user flag.
 */
package app.callbacks5;

import androidx.fragment.app.FragmentActivity;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.fragment.PortInFragment;

import app.util2.DashboardUtils;
import app.dashboard5.ErrorDialogs;
import app.insurance.data.UserPreferences;

public class CancelPendingRunnable implements Runnable {
    public final PortInFragment fragment;
    public final String requestId;

    public CancelPendingRunnable(PortInFragment portInFragment, String requestId) {
        this.fragment = portInFragment;
        this.requestId = requestId;
    }

    @Override // java.lang.Runnable
    public void run() {
        PortInFragment portInFragment = this.fragment;
        String requestId = this.requestId;
        String str2 = PortInFragment.TAG;
        FragmentActivity activity = portInFragment.getActivity();
        if (!DashboardUtils.isActivityFinished(activity)) {
            // The dialog is stored in the fragment's cancelDialog field rather than a local, so it
            // outlives this runnable.
            portInFragment.cancelDialog = ErrorDialogs.progressDialog(activity, 0, R.string.progress_cancelling);
            portInFragment.cancelDialog.show();
            // The value returned for the request id is held in the fragment's disposables
            // collection.
            portInFragment.disposables.add(portInFragment.getRepository().getApi().getAccountApi().fetchRoaming(requestId));
            portInFragment.analyticsLazy.getValue().trackScreen(PortInFragment.TAG, UserPreferences.getInstance().isCirclesSwitchUser());
        }
    }
}
