/*
 * Concrete binding for a help screen with a toolbar, a support-email section, a network-error
 * section, a list and a progress bar. mapBindings fills a six-slot array using the static id map.
 * The constructor casts slot 0 to the ConstraintLayout root and slots 1 to 3 to plain View.
 * Binding state is a single dirty flag guarded by the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.tw.R;

public class HelpBinding extends HelpBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.ncl_support_email_questions_layout, 2);
        sparseIntArray.put(R.id.network_error_layout, 3);
        sparseIntArray.put(R.id.activity_help_list, 4);
        sparseIntArray.put(R.id.activity_help_loading_progressbar, 5);
    }

    /**
     * Six slots: the root at 0 plus the five mapped ids.
     */
    public HelpBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private HelpBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[4], (ProgressBar) bindings[5], (View) bindings[2], (View) bindings[3], (View) bindings[1]);
        this.mDirtyFlags = -1;
        // Clears the root's view tag, then stores this binding on the view under R.id.dataBinding
        // so it can be looked up from the view.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * No observable fields are registered, because the base constructor got 0, so field changes
     * never trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
