/*
 * Wraps the inflated network-diagnosis start page in StartPageBinding, together with a nested
 * loading binding for an included layout. mapBindings builds that nested binding into slot 7 from
 * the include declared on the view at slot 1. The parent registers it as contained and forwards
 * invalidation, rebinds, pending checks and the lifecycle owner to it. It also keeps one dirty
 * flag of its own.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import app.databinding.LoadingBaseBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the StartPageBinding of layout_network_diagnosis_start from its inflated views.
 */
public class LayoutNetworkDiagnosisStartBinding extends StartPageBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Eight slots. The include inside the view at slot 1 is fragment_sphere_base_loading, and its
     * binding is stored in slot 7, which the constructor casts to LoadingBaseBinding.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(8);
    static {
        includes.setIncludes(1, new String[] {"fragment_sphere_base_loading"}, new int[] {7}, new int[] {R.layout.fragment_sphere_base_loading});
        viewIds.put(R.id.error_page, 2);
        viewIds.put(R.id.message_container, 3);
        viewIds.put(R.id.message_title, 4);
        viewIds.put(R.id.message_description, 5);
        viewIds.put(R.id.goto_dashboard, 6);
    }

    /**
     * A nonzero value means a rebind is pending. It is -1 from construction, 1 after invalidateAll
     * and 0 once executeBindings starts. It is read and written only under the instance lock.
     */
    private long dirtyFlags = -1;

    public LayoutNetworkDiagnosisStartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private LayoutNetworkDiagnosisStartBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (LinearLayout) views[1], (LoadingBaseBinding) views[7], (ImageView) views[2], (LinearLayout) views[3], (TextView) views[4], (TextView) views[5], (Button) views[6]);
        root.setTag(null);
        ((View) views[1]).setTag(null);
        setContainedBinding(loading);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(loading);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With its own flag clear, the binding still reports pending work when the included
        // loading binding has some.
        return loading.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
