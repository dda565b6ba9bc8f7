/*
 * Runnable that submits port-in details for a chosen donor network. The work is bracketed by begin
 * and end calls on the fragment's state store, both under the fragment's TAG. It first records the
 * donor network's name on the fragment. If the activity is not finished, it shows a progress
 * dialog and then either sends a single submitFeedback call without entries, or builds a
 * PortInSubmission that sends the entries with upload progress reporting.
 */
package app.callbacks5;

import java.util.Date;
import java.util.List;

import com.alsabex.api.model.account.PortInState;
import com.alsabex.selfcare.ui.fragment.PortInUploadProgress;
import com.alsabex.selfcare.ui.fragment.PortInFragment;

import androidx.fragment.app.FragmentActivity;
import app.util2.DashboardUtils;
import portin.PortInStateStore;

public class PortInDonorRunnable implements Runnable {
    public final Date date;
    public final PortInState.DonorNetwork donorNetwork;
    public final List entries;
    public final PortInFragment fragment;
    public final String phoneNumber;
    public final boolean useEntries;
    public final String extraA;
    public final String extraB;

    public PortInDonorRunnable(PortInFragment portInFragment, PortInState.DonorNetwork donorNetwork, String phoneNumber, Date date, List entries, boolean useEntries, String extraA, String extraB) {
        this.fragment = portInFragment;
        this.donorNetwork = donorNetwork;
        this.phoneNumber = phoneNumber;
        this.date = date;
        this.entries = entries;
        this.useEntries = useEntries;
        this.extraA = extraA;
        this.extraB = extraB;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The store is fetched through the fragment's analyticsLazy holder here and again before
        // end.
        PortInStateStore stateStore = this.fragment.analyticsLazy.getValue();
        String tag = PortInFragment.TAG;
        stateStore.begin(tag);
        PortInFragment portInFragment = this.fragment;
        PortInState.DonorNetwork donorNetwork = this.donorNetwork;
        // pendingNetworkCode receives the network's name, not its code; the code is what goes into
        // the requests below.
        portInFragment.pendingNetworkCode = donorNetwork.name;
        String phoneNumber = this.phoneNumber;
        String networkCode = donorNetwork.code;
        Date date = this.date;
        List list = this.entries;
        boolean useEntries = this.useEntries;
        String extraA = this.extraA;
        String extraB = this.extraB;
        FragmentActivity activity = portInFragment.getActivity();
        if (!DashboardUtils.isActivityFinished(activity)) {
            portInFragment.showProgressDialog(activity);
            // The entries path is taken only when useEntries is true and the list has at least one
            // element. For example, useEntries true with an empty list still uses submitFeedback,
            // and extraA and extraB are then not sent.
            if (list == null || list.isEmpty() || !useEntries) {
                // On this path null stands in for the entries and empty strings fill the three
                // trailing fields.
                portInFragment.disposables.add(portInFragment.getRepository().getApi().getAccountApi().submitFeedback(phoneNumber, networkCode, date, null, "", "", ""));
            } else {
                // The submission is stored on the fragment, replacing any earlier one, and then
                // started with submit.
                portInFragment.submission = portInFragment.new PortInSubmission(phoneNumber, networkCode, date, list, new PortInUploadProgress(portInFragment, activity), extraA, extraB);
                portInFragment.submission.submit();
            }
            portInFragment.analyticsLazy.getValue().end(tag);
        }
    }
}
