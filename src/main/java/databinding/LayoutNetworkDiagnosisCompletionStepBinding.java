/*
 * Builds a NetworkDiagnosisCompletionBinding over an inflated
 * layout_network_diagnosis_completion_step tree. It holds the feedback, start_again and
 * back_dashboard buttons, a CardView and the completion title, then tags the root and schedules an
 * empty rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import app.databinding.NetworkDiagnosisCompletionBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the NetworkDiagnosisCompletionBinding of layout_network_diagnosis_completion_step from its inflated views.
 */
public class LayoutNetworkDiagnosisCompletionStepBinding extends NetworkDiagnosisCompletionBinding {
    /**
     * The five ids map to slots 1 to 5. The first four match the super constructor's arguments,
     * and slot 5 is assigned after it.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.feedback_btn, 1);
        viewIds.put(R.id.start_again, 2);
        viewIds.put(R.id.back_dashboard_card, 3);
        viewIds.put(R.id.back_dashboard_btn, 4);
        viewIds.put(R.id.completion_title, 5);
    }

    public LayoutNetworkDiagnosisCompletionStepBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 6 covers the root plus the five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private LayoutNetworkDiagnosisCompletionStepBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (Button) views[1], (Button) views[2], (CardView) views[3], (Button) views[4]);
        // completion_title is not a constructor argument, so its field is filled here after super
        // returns, cast to TextView.
        completionTitle = (android.widget.TextView) views[5];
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
        // Always false, because executeBindings is empty and no dirty state is kept.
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
