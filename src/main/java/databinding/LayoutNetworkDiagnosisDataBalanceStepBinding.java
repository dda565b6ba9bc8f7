/*
 * Builds a DataBalanceBinding over an inflated layout_network_diagnosis_data_balance_step tree. It
 * holds a loading ProgressBar, a retry container and retry button, a continue button, a title, the
 * balance text and a Lottie animation view, then tags the root and schedules an empty rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the DataBalanceBinding of layout_network_diagnosis_data_balance_step from its inflated views.
 */
public class LayoutNetworkDiagnosisDataBalanceStepBinding extends DataBalanceBinding {
    /**
     * The seven ids map to slots 1 to 7. Slots 1 to 4 go to the super constructor, and slots 5 to
     * 7 are assigned to fields afterwards.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.data_bal_loading, 1);
        viewIds.put(R.id.data_bal_retry_container, 2);
        viewIds.put(R.id.data_bal_retry, 3);
        viewIds.put(R.id.speed_test_bal_continue, 4);
        viewIds.put(R.id.data_balance_title, 5);
        viewIds.put(R.id.balance_text, 6);
        viewIds.put(R.id.balance_animation, 7);
    }

    public LayoutNetworkDiagnosisDataBalanceStepBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 8 is the root slot plus the seven views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private LayoutNetworkDiagnosisDataBalanceStepBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (ProgressBar) views[1], (LinearLayout) views[2], (Button) views[3], (Button) views[4]);
        // These three fields are set only after super returns, so they are still unset while the
        // super constructor runs.
        dataBalanceTitle = (android.widget.TextView) views[5];
        balanceText = (android.widget.TextView) views[6];
        // This cast throws ClassCastException unless balance_animation is a LottieAnimationView.
        balanceAnimation = (com.airbnb.lottie.LottieAnimationView) views[7];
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
