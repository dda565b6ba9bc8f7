package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.databinding.SpeedTestViewBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the SpeedTestViewBinding of layout_network_diagnosis_speed_test_step from its inflated views.
 */
public class LayoutNetworkDiagnosisSpeedTestStepBinding extends SpeedTestViewBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.measurement_layout, 1);
        viewIds.put(R.id.location_name, 2);
        viewIds.put(R.id.connection_type, 3);
        viewIds.put(R.id.ping_value, 4);
        viewIds.put(R.id.stability_value, 5);
        viewIds.put(R.id.manual_container, 6);
        viewIds.put(R.id.manual_start, 7);
        viewIds.put(R.id.test_button, 8);
        viewIds.put(R.id.test_again_btn_container, 9);
        viewIds.put(R.id.test_again_btn, 10);
        viewIds.put(R.id.report_problem_btn, 11);
    }

    public LayoutNetworkDiagnosisSpeedTestStepBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private LayoutNetworkDiagnosisSpeedTestStepBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (LinearLayout) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (LinearLayout) views[6], (Button) views[7], (Button) views[8], (LinearLayout) views[9], (Button) views[10], (Button) views[11]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
