/*
 * Concrete binding for a bill history screen with a toolbar, a list and a progress bar. The static
 * id map tells mapBindings where each view lands in the bindings array, and the constructor hands
 * those views to the base class. The dirty-flag methods only track whether a rebind is pending,
 * because executeBindings writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.tw.R;

public class BillHistoryBinding extends BillHistoryBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        // Slot 0 is reserved for the root, so the three ids take slots 1 to 3, and the array size
        // passed to mapBindings is 4.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.bill_history_list, 2);
        sparseIntArray.put(R.id.progress_bar, 3);
    }

    public BillHistoryBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private BillHistoryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[2], (LinearLayout) bindings[0], (ProgressBar) bindings[3], (View) bindings[1]);
        // Starts with every bit set. invalidateAll below overwrites it with 1, and either value
        // keeps hasPendingBindings true until the first executeBindings.
        this.mDirtyFlags = -1;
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
