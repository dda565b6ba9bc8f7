package app.diagnosis.observer;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;

import viewmodel.ReportNetworkIssuesViewModel;

/**
 * The "run a speed test" link of the diagnosis completion title: starts the speed test on the
 * fragment's own view model.
 */
public final class CompletionLinkClickListener implements View.OnClickListener {
    public final NetworkDiagnosisFragment fragment;

    public CompletionLinkClickListener(NetworkDiagnosisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The provider hands back the instance the fragment already holds.
        new ViewModelProvider(fragment).get(ReportNetworkIssuesViewModel.class).runSpeedTest();
    }
}
