/*
 * Wraps an inflated speed-test step in the shared SpeedTestViewBinding. The public constructor has
 * mapBindings gather twenty-three id-listed views into a twenty-four-slot array. The private one
 * passes slots 1 to 11 to the base constructor, then assigns slots 12 to 23 to inherited fields
 * once that returns. No variables or observables are bound, so the rebind pass is empty and the
 * binding never reports pending work.
 */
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
    /**
     * Each slot number here must match the index the private constructor reads. Changing one side
     * alone puts the wrong view into a field, or throws ClassCastException when the cast does not
     * fit.
     */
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
        viewIds.put(R.id.speed_test_title, 12);
        viewIds.put(R.id.speed_value, 13);
        viewIds.put(R.id.result_text, 14);
        viewIds.put(R.id.speed_test_status, 15);
        viewIds.put(R.id.speed_test_action, 16);
        viewIds.put(R.id.speed_test_pre_test, 17);
        viewIds.put(R.id.speed_test_result, 18);
        viewIds.put(R.id.speed_test_done, 19);
        viewIds.put(R.id.speed_test_progress, 20);
        viewIds.put(R.id.speed_test_completed, 21);
        viewIds.put(R.id.speed_test_fresh_result, 22);
        viewIds.put(R.id.speed_test_animation, 23);
    }

    public LayoutNetworkDiagnosisSpeedTestStepBinding(DataBindingComponent bindingComponent, View root) {
        // 24 must stay above the highest slot, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, viewIds));
    }

    private LayoutNetworkDiagnosisSpeedTestStepBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (LinearLayout) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (LinearLayout) views[6], (Button) views[7], (Button) views[8], (LinearLayout) views[9], (Button) views[10], (Button) views[11]);
        titleView = (TextView) views[12];
        speedValue = (TextView) views[13];
        resultText = (TextView) views[14];
        // Slots 15 to 22 are cast only to View, so any widget type at those ids is accepted. The
        // typed casts around them throw if the inflated view is of another type.
        statusView = (View) views[15];
        actionView = (View) views[16];
        preTestView = (View) views[17];
        resultView = (View) views[18];
        doneView = (View) views[19];
        progressView = (View) views[20];
        completedView = (View) views[21];
        freshResultView = (View) views[22];
        animationView = (com.airbnb.lottie.LottieAnimationView) views[23];
        root.setTag(null);
        setRootTag(root);
        // Comes after setRootTag, so the binding is attached to its root before the first, empty
        // rebind is queued.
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
