/*
 * Assembles the network diagnosis screen from six included layouts, each with its own binding, and
 * makes this binding their parent. The private constructor passes the six child bindings to
 * NetworkDiagnosisBinding, links each one as contained and invalidates. invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner each forward to all six children, and
 * dirtyFlags tracks whether this binding itself still needs a pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import app.databinding.InternetConnBinding;
import app.databinding.LottieBaseBinding;
import app.databinding.NetworkDiagnosisCompletionBinding;
import app.databinding.SpeedTestViewBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the NetworkDiagnosisBinding of layout_network_diagnosis from its inflated views.
 */
public class LayoutNetworkDiagnosisBinding extends NetworkDiagnosisBinding {
    /**
     * Left empty because no child view is looked up by id; only the includes below are mapped.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Seven slots: 0 for the root and 1 to 6 for the included bindings.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(7);
    static {
        // Declares six includes inside the view at slot 0 and pairs each layout name with its slot
        // and layout id. mapBindings then builds each included layout's binding into slots 1 to 6
        // in this order.
        includes.setIncludes(0, new String[] {"layout_network_diagnosis_start", "layout_network_diagnosis_internet_connectivity_step", "layout_network_diagnosis_plan_subscription_step", "layout_network_diagnosis_data_balance_step", "layout_network_diagnosis_speed_test_step", "layout_network_diagnosis_completion_step"}, new int[] {1, 2, 3, 4, 5, 6}, new int[] {R.layout.layout_network_diagnosis_start, R.layout.layout_network_diagnosis_internet_connectivity_step, R.layout.layout_network_diagnosis_plan_subscription_step, R.layout.layout_network_diagnosis_data_balance_step, R.layout.layout_network_diagnosis_speed_test_step, R.layout.layout_network_diagnosis_completion_step});
    }

    /**
     * -1 has every bit set, so the binding counts as pending before its first pass. invalidateAll
     * sets it to 1 and executeBindings clears it to 0.
     */
    private long dirtyFlags = -1;

    public LayoutNetworkDiagnosisBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private LayoutNetworkDiagnosisBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slot order follows the include table: 1 start page, 2 internet connectivity, 3 plan
        // subscription as a LottieBaseBinding, 4 data balance, 5 speed test, 6 completion.
        super(bindingComponent, root, 0, (StartPageBinding) views[1], (InternetConnBinding) views[2], (LottieBaseBinding) views[3], (DataBalanceBinding) views[4], (SpeedTestViewBinding) views[5], (NetworkDiagnosisCompletionBinding) views[6]);
        root.setTag(null);
        // Links each included binding to this one, so the children's rebinds are driven from this
        // parent.
        setContainedBinding(inclLlStartPage);
        setContainedBinding(layoutInternetConnectivity);
        setContainedBinding(layoutPlanSubscription);
        setContainedBinding(layoutDataBalance);
        setContainedBinding(layoutSpeedTest);
        setContainedBinding(layoutDiagnosisCompletion);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the children run, so an invalidateAll during their passes leaves 1
            // instead of being wiped.
            dirtyFlags = 0;
        }
        executeBindingsOn(inclLlStartPage);
        executeBindingsOn(layoutInternetConnectivity);
        executeBindingsOn(layoutPlanSubscription);
        executeBindingsOn(layoutDataBalance);
        executeBindingsOn(layoutSpeedTest);
        executeBindingsOn(layoutDiagnosisCompletion);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The children are invalidated too, so one call refreshes all six.
        inclLlStartPage.invalidateAll();
        layoutInternetConnectivity.invalidateAll();
        layoutPlanSubscription.invalidateAll();
        layoutDataBalance.invalidateAll();
        layoutSpeedTest.invalidateAll();
        layoutDiagnosisCompletion.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if any child is pending, even when this binding's own flags are 0.
        return inclLlStartPage.hasPendingBindings() || layoutInternetConnectivity.hasPendingBindings() || layoutPlanSubscription.hasPendingBindings() || layoutDataBalance.hasPendingBindings() || layoutSpeedTest.hasPendingBindings() || layoutDiagnosisCompletion.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so its observers follow the same lifecycle.
        inclLlStartPage.setLifecycleOwner(lifecycleOwner);
        layoutInternetConnectivity.setLifecycleOwner(lifecycleOwner);
        layoutPlanSubscription.setLifecycleOwner(lifecycleOwner);
        layoutDataBalance.setLifecycleOwner(lifecycleOwner);
        layoutSpeedTest.setLifecycleOwner(lifecycleOwner);
        layoutDiagnosisCompletion.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
