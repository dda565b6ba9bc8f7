package app.rollover2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alsabex.commonui.views.LoadingTextView;
import com.alsabex.selfcare.unlimiteddata.rollover.model.pojo.UnlimitedDataRollOverResponse;

import rollover2.UnlimitedDataRollOverViewModel;

/**
 * The rollover offer popup: shows [popupInfo]'s title and, on apply, buys its add-on as
 * [addonType] (tracking the user's [feedback], if any). It closes when the purchase result popup
 * arrives and becomes cancelable again when the purchase fails.
 */
public class RolloverDialogFragment extends DialogFragment {
    public UnlimitedDataRollOverViewModel viewModel;
    public UnlimitedDataRollOverResponse.PopupInfo popupInfo;
    public String addonType;
    public String feedback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(requireContext());
        title.setText(popupInfo.getTitle());
        LoadingTextView applyButton = new LoadingTextView(requireContext());
        applyButton.setText(getString(android.R.string.ok));
        applyButton.setOnClickListener(new RolloverPurchaseClickListener(this, popupInfo, applyButton));
        root.addView(title);
        root.addView(applyButton);
        viewModel.getPopup().observe(getViewLifecycleOwner(), popup -> dismiss());
        viewModel.refreshTrigger.observe(getViewLifecycleOwner(), trigger -> {
            setCancelable(true);
            applyButton.setLoading(requireContext(), false);
        });
        return root;
    }
}
