package selection;

import android.view.View;
import android.widget.AdapterView;

import com.alsabex.selfcare.v2.ralnenor.view.name.RalneNorLabelFragment;

/** The SIM label screen's device dropdown: the picked device name becomes the view model's SIM label. */
public final class DeviceSelectedListener implements AdapterView.OnItemSelectedListener {
    public final RalneNorLabelFragment fragment;

    public DeviceSelectedListener(RalneNorLabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        fragment.getViewModel().simLabel = item != null ? item.toString() : null;
        // The picked device is the alias the save sends.
        fragment.getViewModel().setAlias(fragment.getViewModel().simLabel);
        fragment.updateSaveButton();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Nothing picked: the label keeps its last value.
    }
}
