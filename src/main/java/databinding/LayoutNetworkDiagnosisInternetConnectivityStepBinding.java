/*
 * Wraps an inflated connectivity-step view tree in the shared InternetConnBinding. The public
 * constructor has mapBindings collect the id-listed views into an array. The private constructor
 * then passes the loader and retry views to the base type and stores the Lottie view itself. No
 * variables or observables are bound, so each rebind is empty.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import app.databinding.InternetConnBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the InternetConnBinding of layout_network_diagnosis_internet_connectivity_step from its inflated views.
 */
public class LayoutNetworkDiagnosisInternetConnectivityStepBinding extends InternetConnBinding {
    /**
     * Keys are view ids and values are slots in the array mapBindings fills; no entry here uses
     * slot 0.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.internet_conn_loader, 1);
        viewIds.put(R.id.internet_conn_retry, 2);
        viewIds.put(R.id.animation_view, 3);
    }

    public LayoutNetworkDiagnosisInternetConnectivityStepBinding(DataBindingComponent bindingComponent, View root) {
        // The size 4 must stay above the highest slot, 3. An id absent from the inflated tree
        // leaves its slot null, and casting that null gives a null field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private LayoutNetworkDiagnosisInternetConnectivityStepBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (ProgressBar) views[1], (Button) views[2]);
        animationView = (com.airbnb.lottie.LottieAnimationView) views[3];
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
