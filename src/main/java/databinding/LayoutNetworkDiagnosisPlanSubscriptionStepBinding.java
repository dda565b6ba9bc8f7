/*
 * Wraps an inflated plan-subscription step in the shared LottieBaseBinding, passing the root as a
 * ConstraintLayout plus the title and Lottie image views. It passes null for two views this layout
 * does not have. Nothing is bound, so each rebind does nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding.LottieBaseBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the LottieBaseBinding of layout_network_diagnosis_plan_subscription_step from its inflated views.
 */
public class LayoutNetworkDiagnosisPlanSubscriptionStepBinding extends LottieBaseBinding {
    /**
     * Only slots 1 and 2 are mapped by id; views[0] is the slot mapBindings fills from the root's
     * layout tag.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.plan_subscription_title, 1);
        viewIds.put(R.id.plan_subscription_image, 2);
    }

    public LayoutNetworkDiagnosisPlanSubscriptionStepBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private LayoutNetworkDiagnosisPlanSubscriptionStepBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // views[0] must be a ConstraintLayout or construction throws ClassCastException. The two
        // nulls leave those base-type fields null for this layout, so code reading them through
        // LottieBaseBinding must allow for null.
        super(bindingComponent, root, 0, null, (ConstraintLayout) views[0], (TextView) views[1], (LottieAnimationView) views[2], null);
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
