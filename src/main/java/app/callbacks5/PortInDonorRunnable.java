package app.callbacks5;

import java.util.Date;
import java.util.List;

import com.alsabex.api.model.account.PortInState;
import com.alsabex.selfcare.ui.fragment.PortInUploadProgress;
import com.alsabex.selfcare.ui.fragment.PortInFragment;

import androidx.fragment.app.FragmentActivity;
import app.util2.DashboardUtils;
import portin.PortInStateStore;

/**
 * Submits a port-in for the chosen donor network, with or without the extra entries.
 */
public class PortInDonorRunnable implements Runnable {
    public final Date date;
    public final PortInState.DonorNetwork donorNetwork;
    public final List entries;
    public final PortInFragment fragment;
    public final String phoneNumber;
    public final boolean useEntries;
    public final String extraA;
    public final String extraB;

    public PortInDonorRunnable(PortInFragment portInFragment, PortInState.DonorNetwork donorNetwork, String str, Date date, List list, boolean useEntries, String str2, String str3) {
        this.fragment = portInFragment;
        this.donorNetwork = donorNetwork;
        this.phoneNumber = str;
        this.date = date;
        this.entries = list;
        this.useEntries = useEntries;
        this.extraA = str2;
        this.extraB = str3;
    }

    @Override // java.lang.Runnable
    public void run() {
        PortInStateStore value = this.fragment.analyticsLazy.getValue();
        String str = PortInFragment.TAG;
        value.begin(str);
        PortInFragment portInFragment = this.fragment;
        PortInState.DonorNetwork donorNetwork = this.donorNetwork;
        // pendingNetworkCode is set from the donor's name; the donor's code is what goes into the
        // request.
        portInFragment.pendingNetworkCode = donorNetwork.name;
        String str3 = this.phoneNumber;
        String str4 = donorNetwork.code;
        Date date = this.date;
        List list = this.entries;
        boolean useEntries = this.useEntries;
        String str5 = this.extraA;
        String str6 = this.extraB;
        FragmentActivity activity = portInFragment.getActivity();
        // A finished activity skips the request and the end call below.
        if (!DashboardUtils.isActivityFinished(activity)) {
            portInFragment.showProgressDialog(activity);
            // The plain submitFeedback call is used when the list is null or empty or useEntries
            // is false. The entries and both extras are then not sent, and null and empty strings
            // fill the remaining parameters.
            if (list == null || list.isEmpty() || !useEntries) {
                portInFragment.disposables.add(portInFragment.getRepository().getApi().getAccountApi().submitFeedback(str3, str4, date, null, "", "", ""));
            } else {
                // The new submission replaces any earlier one held by the fragment.
                portInFragment.submission = portInFragment.new PortInSubmission(str3, str4, date, list, new PortInUploadProgress(portInFragment, activity), str5, str6);
                portInFragment.submission.submit();
            }
            portInFragment.analyticsLazy.getValue().end(str);
        }
    }
}
